/*
 * Carries the outcome of a payment attempt (success flag, error message, pay type id) between
 * Android components as a Parcelable. writeToParcel writes three values in a fixed order and
 * Creator reads them back in that same order, so both must change together.
 */
package com.welvavan.pay.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PayResult(
    //成功
    val success: Boolean = false,
    val errorMsg: String = "",
    var payType: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Boolean goes in as an int, 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(errorMsg)
        parcel.writeInt(payType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayResult> {
        override fun createFromParcel(source: Parcel): PayResult {
            return PayResult(
                success = source.readInt() != 0,
                errorMsg = source.readString()!!,
                payType = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<PayResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayResult> = Creator()
    }
}
