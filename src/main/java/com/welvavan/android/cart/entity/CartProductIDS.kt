/*
 * Carries the seven string identifiers of a cart row and parcels them as seven strings in
 * declaration order. CartProduct writes and reads this block inline inside its own parcel, so the
 * field order here is part of that format.
 */
package com.welvavan.android.cart.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CartProductIDS(
    val businessId: String = "",
    val businessMobile: String = "",
    val cartId: String = "",
    val goodsId: String = "",
    val sjUserId: String = "",
    val skuId: String = "",
    val storeId: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartProductIDS> = Creator()
    }

    class Creator : Parcelable.Creator<CartProductIDS> {
        /**
         * Each readString fills the next constructor parameter in writeToParcel's order, from
         * businessId first to storeId last.
         */
        override fun createFromParcel(parcel: Parcel): CartProductIDS {
            return CartProductIDS(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CartProductIDS?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type is unequal.
        if (other !is CartProductIDS) return false

        // All seven fields must match. The generated data-class hashCode uses the same seven, so
        // the two stay consistent.
        return businessId == other.businessId && businessMobile == other.businessMobile && cartId == other.cartId && goodsId == other.goodsId && sjUserId == other.sjUserId && skuId == other.skuId && storeId == other.storeId
    }

    /**
     * No field count is written, so readers must consume exactly seven strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(businessId)
            writeString(businessMobile)
            writeString(cartId)
            writeString(goodsId)
            writeString(sjUserId)
            writeString(skuId)
            writeString(storeId)
        }
    }
}
