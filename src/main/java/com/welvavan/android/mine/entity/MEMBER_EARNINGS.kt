/*
 * Singleton earnings type that parcels as a single int and is restored as the same instance.
 */
package com.welvavan.android.mine.entity

import android.os.Parcel
import android.os.Parcelable

/** 会员收益
 */
object MEMBER_EARNINGS : OtherEarningsType(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MEMBER_EARNINGS> = object :
        Parcelable.Creator<MEMBER_EARNINGS> {
        // The int is read only to move past what writeToParcel wrote, and returning the object
        // keeps identity checks true.
        override fun createFromParcel(parcel: Parcel): MEMBER_EARNINGS {
            parcel.readInt()
            return MEMBER_EARNINGS
        }

        override fun newArray(size: Int): Array<MEMBER_EARNINGS?> {
            return arrayOfNulls(size)
        }
    }
}
