/*
 * Holds one listing entry of sixteen properties and flattens it into a Parcel by hand.
 * writeToParcel emits strings, ints and doubles in constructor order. Creator rebuilds the object
 * by reading the same types in the same sequence, so both lists must change together. Only
 * redPacket and redEnvelopeStr may be null; every other string is asserted non-null when read
 * back.
 */
package com.welvavan.android.hotel.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HomeHotelItem(
    val actionName: String = "",
    val actionType: Int = 0,
    val address: String = "",
    val categoryName: String = "",
    val dailySales: Int = 0,
    val distance: Double = 0.0,
    val id: String = "",
    val price: Double = 0.0,
    val resource: String = "",
    val score: Double = 0.0,
    var sjBusinessId: String = "",
    var sjBusinessMobile: String = "",
    var storeId: String = "",
    val storeName: String = "",
    val redPacket: String? = "",
    val redEnvelopeStr: String? = ""
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(actionName)
            writeInt(actionType)
            writeString(address)
            writeString(categoryName)
            writeInt(dailySales)
            writeDouble(distance)
            writeString(id)
            writeDouble(price)
            writeString(resource)
            writeDouble(score)
            writeString(sjBusinessId)
            writeString(sjBusinessMobile)
            writeString(storeId)
            writeString(storeName)
            // writeString accepts null, so these two nullable fields round-trip as null.
            writeString(redPacket)
            writeString(redEnvelopeStr)
        }
    }

    class Creator : Parcelable.Creator<HomeHotelItem> {
        override fun createFromParcel(parcel: Parcel): HomeHotelItem {
            return with(parcel) {
                // Each read consumes the next typed value from the parcel, so a wrong type or
                // order silently misaligns every later field. For example, swapping readInt and
                // readDouble for dailySales and distance would do this. The nine !! reads throw if
                // a null string appears.
                HomeHotelItem(
                    readString()!!,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readDouble(),
                    readString()!!,
                    readDouble(),
                    readString()!!,
                    readDouble(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<HomeHotelItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeHotelItem> = Creator()
    }
}
