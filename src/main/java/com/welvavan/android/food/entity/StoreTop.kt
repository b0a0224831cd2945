/*
 * Store detail record that Android can pass between components as a Parcelable. writeToParcel
 * writes all eleven string fields in constructor order, and Creator reads them back positionally
 * in that same order, so the two lists must stay in step whenever a field is added or moved.
 */
package com.welvavan.android.food.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 店铺详情
 */
@Keep
data class StoreTop(
    val address: String = "",
    val id: String = "",
    val introduction: String = "",
    val lat: String = "",
    val lng: String = "",
    val logo: String = "",
    val memo: String = "",
    val mobile: String = "",
    val name: String = "",
    val sjBusinessMobile: String = "",
    val sjBusinessId: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here is the wire format that createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(address)
        writeString(id)
        writeString(introduction)
        writeString(lat)
        writeString(lng)
        writeString(logo)
        writeString(memo)
        writeString(mobile)
        writeString(name)
        writeString(sjBusinessMobile)
        writeString(sjBusinessId)
    }

    class Creator : Parcelable.Creator<StoreTop> {
        /**
         * Each readString()!! fails if a null string was written at that position.
         */
        override fun createFromParcel(parcel: Parcel): StoreTop = StoreTop(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StoreTop?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreTop> = Creator()
    }

}
