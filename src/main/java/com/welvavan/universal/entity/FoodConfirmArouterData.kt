/*
 * Bundles the parameters of a food order confirmation (store, marketing goods and sku, quantity,
 * sharer, deduction order, liveId, roomId, anchorId) into a Parcelable and derives a share source
 * code from them. writeToParcel and createFromParcel must keep the same twelve-field order, with
 * actionType and quantity as ints among the strings.
 */
package com.welvavan.universal.entity

import android.os.Parcel
import android.os.Parcelable



data class FoodConfirmArouterData(
    var storeId: String = "",
    var sjBusinessMobile: String = "",
    var sjBusinessId: String = "",
    /**营销类型*/
    var actionType: Int = 0,
    /**营销玩法商品id*/
    var goodsId: String = "",
    /**参与营销商品skuId*/
    var skuId: String = "",
    /**活动商品购买数量*/
    var quantity: Int = 0,
    /**分享用户Id*/
    var shareUserId: String = "",
    /**抵扣订单id*/
    var cushionOrderId: String = "",
    var liveId: String = "",
    var roomId: String = "",
    var anchorId: String = ""
) : Parcelable {


    /**
     * Returns "10" whenever cushionOrderId is empty. Otherwise, actionType 0 or 1 gives "10", and
     * 2 to 4 gives "20". Any other type gives "30" if shareUserId starts with "8", and "10" if
     * not. Example: actionType 3 with cushionOrderId "A1" gives "20". With actionType 7,
     * shareUserId "812" and cushionOrderId "A1", the result is "30"; the same values with an empty
     * cushionOrderId give "10".
     */
    val shareSourceType: String
        get() {
            val actionSourceType =
                when {
                    actionType == GoodsActionType.BUY_PROFIT.type
                            || actionType == GoodsActionType.BUY_FREE_PRESENTS.type -> "10"
                    actionType == GoodsActionType.SuperPower_SuperFree.type
                            || actionType == GoodsActionType.SuperPower_SuperBargains.type
                            || actionType == GoodsActionType.SuperPower_SuperGroupPurchase.type
                    -> "20"
                    shareUserId.startsWith("8") -> "30"
                    else -> "10"
                }
            return if (cushionOrderId.isNotEmpty()) actionSourceType else "10"
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(sjBusinessMobile)
        parcel.writeString(sjBusinessId)
        parcel.writeInt(actionType)
        parcel.writeString(goodsId)
        parcel.writeString(skuId)
        parcel.writeInt(quantity)
        parcel.writeString(shareUserId)
        parcel.writeString(cushionOrderId)
        parcel.writeString(liveId)
        parcel.writeString(roomId)
        parcel.writeString(anchorId)
    }

    class Creator : Parcelable.Creator<FoodConfirmArouterData> {
        override fun createFromParcel(parcel: Parcel): FoodConfirmArouterData {
            // Arguments are read in constructor order, matching writeToParcel. Every String uses
            // !!, which holds because the non-null properties never write null.
            return FoodConfirmArouterData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FoodConfirmArouterData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodConfirmArouterData> = Creator()
    }


}
