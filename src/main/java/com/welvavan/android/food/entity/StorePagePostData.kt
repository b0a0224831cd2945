/*
 * Parameters for opening a dining store page, parcelled as three strings in declaration order.
 * CREATOR reads them back in the same order with !!, so each must be non-null when written or
 * restoring throws. The data class defaults make any omitted field an empty string.
 */
package com.welvavan.android.food.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 打开餐饮店铺页的参数
 */
data class StorePagePostData(
    val storeId: String = "",
    val sjBusinessMobile: String = "",
    val sjBusinessId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(sjBusinessMobile)
        parcel.writeString(sjBusinessId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StorePagePostData> = object : Parcelable.Creator<StorePagePostData> {
            override fun createFromParcel(parcel: Parcel) =
                StorePagePostData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<StorePagePostData?> = arrayOfNulls(size)
        }
    }
}
