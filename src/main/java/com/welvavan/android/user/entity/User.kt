/*
 * Models a user account that Gson fills from JSON, where the mobileBinded key maps to
 * mobileBindEd, and that travels between Android components through a hand-written Parcelable.
 * writeToParcel stores all thirteen constructor fields in declaration order, and CREATOR reads
 * them back in that same order. Adding, removing or reordering a field therefore needs the
 * matching change in both places. myNickName and sexString build display text from stored fields
 * without changing them.
 */
package com.welvavan.android.user.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.log.TextUtils2

import androidx.annotation.Keep

/**
 * 用户
 */
@Keep
data class User(
        val id: String = "",
        var username: String = "",
        var nickname: String? = "",
        var avatar: String? = "",
        var mobile: String = "",
        val email: String? = "",
        val frozenAmount: String? = "",
        val amount: String? = "",
        var inviteCode: String? = "",
        var inviteQrcodeImg: String? = "",

        /**
         * 是否绑定手机
         */
        @SerializedName(value = "mobileBinded")
        var mobileBindEd: Boolean = false,

        //性别：0未设置，1男，其他为女
        val sex: Int = 0,

        var token: String = ""

) : Parcelable {

    fun hasMobile(): Boolean {
        return mobile.isNotEmpty()
    }

    /**
     * Uses nickname when it is neither null nor empty. Otherwise, for example with a null or ""
     * nickname, it falls back to mobile passed through TextUtils2.mask with 3 and mobile.length -
     * 4, which is computed even when it goes unused.
     */
    val myNickName: String
        get() {
            val nickName = TextUtils2.mask(mobile, 3, mobile.length - 4)
            return nickname?.let {
                it.ifEmpty {
                    nickName
                }
            } ?: nickName
        }

    /**
     * Maps 0 to an empty string, 1 to 男 and any other value, such as 2 or -1, to 女.
     */
    val sexString: String
        get() {
            return when (this.sex) {
                0 -> ""
                1 -> {
                    "男"
                }
                else -> {
                    "女"
                }
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(frozenAmount)
        parcel.writeString(amount)
        parcel.writeString(inviteCode)
        parcel.writeString(inviteQrcodeImg)
        // Written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (mobileBindEd) 1 else 0)
        parcel.writeInt(sex)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Arguments follow writeToParcel's order. id, username, mobile and token are written
            // non-null, and !! throws if a null string is read in their place.
            return User(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
