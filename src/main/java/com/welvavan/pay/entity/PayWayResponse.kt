/*
 * Lists of payment channels and methods, filled by Gson from JSON and passed between components as
 * a Parcelable. Both lists are written and read in one order, channels first.
 */
package com.welvavan.pay.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PayWayResponse(
        val channels: List<String> = emptyList(),
        @SerializedName(value = "payMethods", alternate = ["adapayChannel"]) /* 解析两种支付渠道格式 */
        val payMethods: List<String> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(channels)
        parcel.writeStringList(payMethods)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayWayResponse> {
        override fun createFromParcel(parcel: Parcel): PayWayResponse {
            return PayWayResponse(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PayWayResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayWayResponse> = Creator()
    }
}
