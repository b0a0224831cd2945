/*
 * One goods line of a confirmed order, with hand-written Parcelable support. writeToParcel puts
 * the sixteen fields in constructor order, and Creator reads them back in that same order to call
 * the constructor. Adding, removing or reordering a field means changing both lists in step, or
 * later values are read into the wrong slots.
 */
package com.welvavan.universal.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 确认订单中的一件商品；ConfirmStore 把它逐个写进自己的 Parcel
 */
data class ConfirmGoods(
    val skuID: String = "",
    val storeBusinessMobile: String = "",
    val storeBusinessId: String = "",
    val storeId: String = "",
    val storeName: String = "",
    val name: String = "",
    val goodsId: String = "",
    val goodsType: Int = 0,
    val skuName: String = "",
    val img: String = "",
    val price: Double = 0.0,
    var count: Int = 0,
    val inventory: Int = 0,
    val actionType: Int = 0,
    val shareSourceId: String = "",
    val cushionOrderId: String = ""
) : Parcelable {

    /**
     * No file descriptors are written, so there are no special content flags.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel exactly. For example,
     * goodsType is the eighth value, between goodsId and skuName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuID)
        parcel.writeString(storeBusinessMobile)
        parcel.writeString(storeBusinessId)
        parcel.writeString(storeId)
        parcel.writeString(storeName)
        parcel.writeString(name)
        parcel.writeString(goodsId)
        parcel.writeInt(goodsType)
        parcel.writeString(skuName)
        parcel.writeString(img)
        parcel.writeDouble(price)
        parcel.writeInt(count)
        parcel.writeInt(inventory)
        parcel.writeInt(actionType)
        parcel.writeString(shareSourceId)
        parcel.writeString(cushionOrderId)
    }

    class Creator : Parcelable.Creator<ConfirmGoods> {
        /**
         * readString can return null, so each string falls back to an empty string; ints and the
         * double are read as written.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmGoods = ConfirmGoods(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * Lets the framework build typed arrays when unparcelling a list or array of these.
         */
        override fun newArray(size: Int): Array<ConfirmGoods?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmGoods> = Creator()
    }
}
