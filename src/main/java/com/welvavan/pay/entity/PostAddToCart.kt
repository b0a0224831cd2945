package com.welvavan.pay.entity

/**
 * Body of an add-to-cart request; Gson writes the field names as the JSON keys. 30 is the default
 * share source type.
 */
data class PostAddToCart(
    val businessId: String?,
    val businessMobile: String?,
    val goodsId: String?,
    val quantity: String,
    val skuId: String?,
    val storeId: String?,
    val shareUserId: String? = null,
    val shareSourceType: Int = 30,
)
