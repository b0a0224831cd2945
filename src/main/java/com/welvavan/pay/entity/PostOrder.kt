package com.welvavan.pay.entity

/**
 * 一个门店的订单
 */
data class PostOrder(
    val businessId: String = "",
    val businessMobile: String = "",
    val delivered: Boolean = false,
    val orderItems: List<PostOrderItem> = listOf(),
    val receiverId: Int = 0,
    val shipping: PostShipping = PostShipping(),
    val storeId: String = ""
)
