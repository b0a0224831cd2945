/*
 * Sku carries its own Parcelable code: writeToParcel writes the three strings and then the price,
 * and CREATOR reads them back in that same order, so adding or moving a field means changing both
 * sides together.
 */
package com.welvavan.android.hotel.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 房型的一个规格
 */
data class Sku(
    val goodsAttribute: String? = "",
    val goodsId: String? = "",
    val goodsSkuId: String? = "",
    val price: Double = 0.0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goodsAttribute)
        dest.writeString(goodsId)
        dest.writeString(goodsSkuId)
        dest.writeDouble(price)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sku> {
            // Reads must follow the order used in writeToParcel; a string written as null comes
            // back as null.
            override fun createFromParcel(source: Parcel) =
                Sku(source.readString(), source.readString(), source.readString(), source.readDouble())

            override fun newArray(size: Int): Array<Sku?> = arrayOfNulls(size)
        }
    }
}
