package com.welvavan.universal.entity

/** A scanned "add to cart" code: the goods, its sku and quantity, and who shared it. */
data class ScanResultAddToCart(
    val businessId: String = "",
    val businessMobile: String = "",
    val goodsId: String = "",
    val quantity: String? = null,
    val skuId: String = "",
    val storeId: String = "",
    val shareSourceId: String = "",
    val shareSourceType: String = ""
)
