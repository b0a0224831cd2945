/*
 * One cart line item, passed between components as a Parcelable. writeToParcel writes all eleven
 * fields in declaration order, and CREATOR reads them back in exactly that order with matching
 * types. Reordering either side shifts every later field, for example goodsPrice would be read
 * from goodsNumber's slot.
 */
package com.welvavan.android.food.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 购物车中的商品
 */
data class CartGoods(
    val goodsId: String = "",
    val goodsSkuId: String = "",
    val goodsNumber: Int = 0,
    val goodsPrice: Double = 0.0,
    val goodsName: String = "",
    val goodsAttribute: String = "",
    val memo: String? = "",
    val resource: String = "",
    val actionType: Int = 0,
    val actionName: String = "",
    val redEnvelope: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsId)
        parcel.writeString(goodsSkuId)
        parcel.writeInt(goodsNumber)
        parcel.writeDouble(goodsPrice)
        parcel.writeString(goodsName)
        parcel.writeString(goodsAttribute)
        parcel.writeString(memo)
        parcel.writeString(resource)
        parcel.writeInt(actionType)
        parcel.writeString(actionName)
        parcel.writeString(redEnvelope)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartGoods> = object : Parcelable.Creator<CartGoods> {
            // Every non-null String is read with !!, so a parcel carrying null for any of them
            // throws NullPointerException on restore. Only memo and redEnvelope, the two nullable
            // fields, are taken as read.
            override fun createFromParcel(parcel: Parcel) = CartGoods(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readDouble(),
                parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!,
                parcel.readInt(), parcel.readString()!!, parcel.readString()
            )

            override fun newArray(size: Int): Array<CartGoods?> = arrayOfNulls(size)
        }
    }
}
