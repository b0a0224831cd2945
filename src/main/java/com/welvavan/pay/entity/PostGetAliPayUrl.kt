package com.welvavan.pay.entity

/**
 * 获取 H5 支付地址（支付宝 / 云闪付）的请求体
 */
data class PostGetAliPayUrl(
    val deviceInfo: DeviceInfo = DeviceInfo(),
    val orderNo: String = "",
    val type: Int = 0
)
