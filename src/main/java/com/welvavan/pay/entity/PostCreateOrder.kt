package com.welvavan.pay.entity

/**
 * 创建订单参数：每个门店一个 PostOrder
 */
data class PostCreateOrder(
    val businessId: String = "",
    val businessMobile: String = "",
    val orderList: List<PostOrder> = listOf(),
    val type: Int = 0
)
