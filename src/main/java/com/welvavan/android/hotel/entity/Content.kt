/*
 * Holds seven string properties and makes them Parcelable by hand. writeToParcel writes them in
 * declaration order, and Creator reads them back by position in that same order; the static
 * CREATOR field exposes the Creator.
 */
package com.welvavan.android.hotel.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Content(
    val name: String = "",
    val attrValues: String = "",
    var content: String = "",
    val parameterValues: String = "",
    val sjBusinessMobile: String = "",
    val sjGoodsId: String = "",
    val specificationItems: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(attrValues)
            writeString(content)
            writeString(parameterValues)
            writeString(sjBusinessMobile)
            writeString(sjGoodsId)
            writeString(specificationItems)
        }
    }

    class Creator : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are positional, so the read order must match the write order in
            // writeToParcel. The !! makes a null string read from the parcel throw
            // NullPointerException.
            Content(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = Creator()
    }
}
