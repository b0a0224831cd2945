/*
 * Carries a share payload between Android components through a hand-written Parcelable.
 * writeToParcel and createFromParcel must keep one field order: the int type first, then userId,
 * unifiedId and inviteCode as strings.
 */
package com.welvavan.universal.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StartAppShareGoods(
    var type: Int = 1,
    var userId: String = "",//邀请码
    var unifiedId: String = "",//商品goodId
    var inviteCode: String = "",//推广邀请码(用户分享邀请码)
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(userId)
        dest.writeString(unifiedId)
        dest.writeString(inviteCode)
    }

    class Creator : Parcelable.Creator<StartAppShareGoods> {
        override fun createFromParcel(parcel: Parcel): StartAppShareGoods {
            // Fields are read back in write order, and each !! throws NullPointerException if the
            // parcel holds a null string.
            return StartAppShareGoods(
                parcel.readInt(),//1:商品分享
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<StartAppShareGoods?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val StartAppId = "1001"

        @JvmField
        val CREATOR: Parcelable.Creator<StartAppShareGoods> = Creator()
    }
}
