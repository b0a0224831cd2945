/*
 * Models one cart row as a leaf node for a multi-type list adapter and as a Parcelable. The
 * constructor fields, including the nested CartProductIDS, pass through a Parcel in one fixed
 * order. Fields declared in the class body are not written, so they come back at their defaults
 * after a round trip. Equality and hashing use only id and name.
 */
package com.welvavan.android.cart.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.welvavan.universal.R
import app.goods2.getGoodsTypeLabel

/**
 * 购物车每行对象
 *
 */
@Keep
data class CartProduct(
    val id: String = "",
    val ids: CartProductIDS = CartProductIDS(),

    val name: String? = "",
    val imgUrl: String? = "",
    val imgResource: Int = 0,
    var number: Int = 0,
    var payPrice: Float = 0f,

    var redEnvelop: Float = 0f,
    var skuName: String = "",

    val goodsType: Int = 0,
    val goodsActionType: Int = 0 //0、1-红，其余-蓝
) : BaseNode(), MultiItemEntity, Parcelable {

    var deliveryPrice: Double = 0.0
    var skuInfo: String? = null

    //是否被选中
    var selected = false
    var cartStore: CartStore? = null
    /**
     * Not parceled, so a row read back from a Parcel has status 0 and shows as normal.
     */
    var status = 0//0-正常商品 1-商品失效

    // app显示是否，二级内容
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * Any status other than TYPE_Lose, for example 5, maps to TYPE_Normal, so the adapter only
     * ever receives these two view types.
     */
    override val itemType: Int
        get() = when (status) {
            TYPE_Normal -> TYPE_Normal
            TYPE_Lose -> TYPE_Lose
            else -> TYPE_Normal
        }

    inline val isLoseEfficacy get() = status == TYPE_Lose
    var unit: String? = null
    var inventory: Int = 10000
    var skuNo: String = ""
    /**
     * Both values are fixed at construction, because goodsActionType is a val.
     */
    val typeName: String = goodsActionType.getGoodsTypeLabel()
    /**
     * Values 0 and 1 pick the red background; any other value, for example 2 or -1, picks the blue
     * one.
     */
    val typeBackgroundResource: Int =
        if (goodsActionType == 0 || goodsActionType == 1) R.drawable.universal_bg_goods_type_red
        else R.drawable.universal_bg_goods_type_blue


    companion object {
        const val TYPE_Normal: Int = 0
        const val TYPE_Lose: Int = 1

        @JvmField
        val CREATOR: Parcelable.Creator<CartProduct> = Creator()
    }

    class Creator : Parcelable.Creator<CartProduct> {
        /**
         * Reads in exactly the order writeToParcel writes, with the nested ids consumed inline
         * right after id. A field added on one side must go in at the same position on the other.
         */
        override fun createFromParcel(parcel: Parcel): CartProduct = CartProduct(
            parcel.readString(),
            CartProductIDS.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<CartProduct?> = arrayOfNulls(size)
    }

    /**
     * Two rows with the same id and name but a different number, price or selected flag compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (CartProduct::class.java != other?.javaClass) {
            return false
        }
        other as CartProduct
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    /**
     * Hashes the same two fields as equals, with a null name counting as 0, so equal rows always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun describeContents() = 0

    /**
     * Body fields such as status, selected, cartStore, inventory and skuNo are not written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            ids.writeToParcel(out, flags)
            writeString(name)
            writeString(imgUrl)
            writeInt(imgResource)
            writeInt(number)
            writeFloat(payPrice)
            writeFloat(redEnvelop)
            writeString(skuName)
            writeInt(goodsType)
            writeInt(goodsActionType)
        }
    }
}
