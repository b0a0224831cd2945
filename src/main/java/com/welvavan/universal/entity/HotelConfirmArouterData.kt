/*
 * Carries hotel-confirmation navigation arguments as a Parcelable data class with empty or zero
 * defaults, and derives a share-source code from them.
 */
package com.welvavan.universal.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotelConfirmArouterData(
    var storeId: String = "",
    var sjBusinessMobile: String = "",
    var sjBusinessId: String = "",
    var actionType: Int = 0,
    var goodsId: String = "",
    var skuId: String = "",
    var shareUserId: String = "",
    var cushionOrderId: String = "",
    var liveId: String = "",
    var roomId: String = "",
    var anchorId: String = "",
) : Parcelable {

    // An empty cushion order id always yields "10", whatever the action type.
    fun getShareSourceType(): String {
        // Action types are compared by numeric code: BUY_PROFIT or BUY_FREE_PRESENTS gives "10",
        // and the three SuperPower types give "20".
        return if (actionType == GoodsActionType.BUY_PROFIT.type
            || actionType == GoodsActionType.BUY_FREE_PRESENTS.type
        ) {
            "10"
        } else if (actionType == GoodsActionType.SuperPower_SuperFree.type
            || actionType == GoodsActionType.SuperPower_SuperBargains.type
            || actionType == GoodsActionType.SuperPower_SuperGroupPurchase.type
        ) {
            "20"
        } else {
            // Any other action type depends on the sharer id: "8123" gives "30", while "7123" or
            // "" gives "10".
            if (shareUserId.startsWith("8")) "30" else "10"
        }.let { if (cushionOrderId.isEmpty()) "10" else it }
    }
}
