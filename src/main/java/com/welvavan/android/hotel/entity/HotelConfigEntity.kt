/*
 * Carries five room configuration strings and implements Parcelable so they can be put into a
 * Bundle or Intent.
 */
package com.welvavan.android.hotel.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 房间配置：面积、楼层、WIFI、窗户、吸烟（"0" 表示没有）
 */
data class HotelConfigEntity(
    val roomArea: String = "",
    val roomFloor: String = "",
    val roomWifi: String = "",
    val roomWindow: String = "",
    val roomSmoke: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel; reordering either side swaps
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomArea)
        dest.writeString(roomFloor)
        dest.writeString(roomWifi)
        dest.writeString(roomWindow)
        dest.writeString(roomSmoke)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelConfigEntity> {
            // The !! reads rely on writeToParcel writing only non-null strings, which the non-null
            // properties ensure.
            override fun createFromParcel(source: Parcel) = HotelConfigEntity(
                source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<HotelConfigEntity?> = arrayOfNulls(size)
        }
    }
}
