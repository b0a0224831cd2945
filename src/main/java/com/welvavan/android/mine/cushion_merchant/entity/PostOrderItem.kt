/*
 * One entry in a PostCushionOrder's orderItems, naming goods, SKU and quantity plus share, live,
 * room and anchor identifiers.
 */
package com.welvavan.android.mine.cushion_merchant.entity

/**
 * As a data class, equals, hashCode and copy() cover every field here; quantity defaults to 0.
 */
data class PostOrderItem (
    val saleType: Int = 0,
    val businessId: String = "",
    val businessMobile: String = "",
    val quantity: Int = 0,
    val skuId: String = "",
    val goodsId: String = "",
    val goodsType: Int = 0,
    val actionType: Int = 0,
    val shareSourceId: String = "",
    val cushionOrderId: String = "",
    val shareSourceType: String = "",
    val liveId: String = "",
    val roomId: String = "",
    val anchorId: String = "",
)
