package com.welvavan.consume.entity

/**
 * 万人团礼品
 */
data class GroupHomeGoods(
    val id: String = "",
    val skuId: String = "",
    val goodsName: String = "",
    val thumb: String? = "",
    val price: Double = 0.0,
    val businessMobile: String = ""
)
