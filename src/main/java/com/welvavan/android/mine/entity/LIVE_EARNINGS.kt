/*
 * Singleton earnings type made Parcelable by hand: only a marker int is written. createFromParcel
 * reads that int so the parcel stays aligned, then returns the existing instance rather than a
 * copy.
 */
package com.welvavan.android.mine.entity

import android.os.Parcel
import android.os.Parcelable

/** 直播收益
 */
object LIVE_EARNINGS : OtherEarningsType(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LIVE_EARNINGS> = object :
        Parcelable.Creator<LIVE_EARNINGS> {
        override fun createFromParcel(parcel: Parcel): LIVE_EARNINGS {
            parcel.readInt()
            return LIVE_EARNINGS
        }

        override fun newArray(size: Int): Array<LIVE_EARNINGS?> {
            return arrayOfNulls(size)
        }
    }
}
