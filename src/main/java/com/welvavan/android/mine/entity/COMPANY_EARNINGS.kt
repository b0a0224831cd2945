/*
 * Singleton earnings type that can be put into a Parcel. Writing stores one int; reading consumes
 * that int and hands back the same object, so identity survives a round trip.
 */
package com.welvavan.android.mine.entity

import android.os.Parcel
import android.os.Parcelable

/** 企业收益
 */
object COMPANY_EARNINGS : OtherEarningsType(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<COMPANY_EARNINGS> = object :
        Parcelable.Creator<COMPANY_EARNINGS> {
        override fun createFromParcel(parcel: Parcel): COMPANY_EARNINGS {
            parcel.readInt()
            return COMPANY_EARNINGS
        }

        override fun newArray(size: Int): Array<COMPANY_EARNINGS?> {
            return arrayOfNulls(size)
        }
    }
}
