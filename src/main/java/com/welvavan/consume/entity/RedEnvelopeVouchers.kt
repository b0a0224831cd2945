package com.welvavan.consume.entity

/**
 * 平台红包券（购买后获得抽奖机会）
 */
data class RedEnvelopeVouchers(
    val goodsId: String = "",
    val skuId: String = "",
    val name: String = "",
    val price: Double = 0.0,
    val businessMobile: String = ""
)
