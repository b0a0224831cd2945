/*
 * Singleton earnings type that survives Parcel round trips: writeToParcel stores one int, and
 * CREATOR consumes it and returns this same object.
 */
package com.welvavan.android.mine.entity

import android.os.Parcel
import android.os.Parcelable

/** 超团购-预计收益补贴
 */
object SHOP_EARNINGS : OtherEarningsType(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SHOP_EARNINGS> = object :
        Parcelable.Creator<SHOP_EARNINGS> {
        override fun createFromParcel(parcel: Parcel): SHOP_EARNINGS {
            // Consumes the int written by writeToParcel so that later reads from the parcel stay
            // aligned.
            parcel.readInt()
            return SHOP_EARNINGS
        }

        override fun newArray(size: Int): Array<SHOP_EARNINGS?> {
            return arrayOfNulls(size)
        }
    }
}
