/*
 * A parcelable singleton earnings type. Writing stores one int, and reading returns this same
 * object, so identity holds after unparcelling.
 */
package com.welvavan.android.mine.entity

import android.os.Parcel
import android.os.Parcelable

/** 分享收益
 */
object SHARE_EARNINGS : OtherEarningsType(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SHARE_EARNINGS> = object :
        Parcelable.Creator<SHARE_EARNINGS> {
        override fun createFromParcel(parcel: Parcel): SHARE_EARNINGS {
            // Consumes the int that writeToParcel wrote, so the parcel's read position stays in
            // step.
            parcel.readInt()
            return SHARE_EARNINGS
        }

        override fun newArray(size: Int): Array<SHARE_EARNINGS?> {
            return arrayOfNulls(size)
        }
    }
}
