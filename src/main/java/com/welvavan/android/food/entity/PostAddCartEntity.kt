/*
 * Groups the goods, price, quantity, seller and store fields for one cart addition into an
 * immutable Kotlin data class, which supplies equality and copy.
 */
package com.welvavan.android.food.entity

/**
 * The last six parameters have defaults, so callers may omit them: shareSourceType falls back to
 * "10" and the other five to empty strings.
 */
data class PostAddCartEntity(
    val actionType: Int,
    val goodsAttribute: String,
    val goodsId: String,
    val goodsName: String,
    val goodsNumber: Int,
    val goodsPrice: String,
    val goodsSkuId: String,
    val key: String,
    val redEnvelope: String,
    val resource: String,
    val settlementDiscount: String,
    val sjBusinessId: String,
    val sjBusinessMobile: String,
    val storeId: String,
    val shareSourceType: String = "10",
    val shareUserId: String = "",
    val cushionOrderId: String = "",
    val liveId: String = "",
    val roomId: String = "",
    val anchorId: String = ""
)
