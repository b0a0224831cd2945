/*
 * A shop's shopping cart as a parcelable value: cart id, line items, total price, item count and
 * red amount. writeToParcel writes the five fields in declaration order, and CREATOR reads them
 * back in that same order and type. A new field has to be added at the same position on both
 * sides.
 */
package com.welvavan.android.food.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 店铺购物车
 */
data class CartData(
    val id: String = "",
    val goodsList: List<CartGoods>? = listOf(),
    val totalPrice: Double = 0.0,
    val goodsTotalNumber: Int = 0,
    val redAmount: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeTypedList(goodsList)
        parcel.writeDouble(totalPrice)
        parcel.writeInt(goodsTotalNumber)
        parcel.writeDouble(redAmount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartData> = object : Parcelable.Creator<CartData> {
            // A null id in the parcel makes the !! throw. goodsList is rebuilt through
            // CartGoods.CREATOR, and a list written as null comes back as null.
            override fun createFromParcel(parcel: Parcel) = CartData(
                parcel.readString()!!, parcel.createTypedArrayList(CartGoods.CREATOR),
                parcel.readDouble(), parcel.readInt(), parcel.readDouble()
            )

            override fun newArray(size: Int): Array<CartData?> = arrayOfNulls(size)
        }
    }
}
