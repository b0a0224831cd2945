package com.welvavan.android.mine.cushion_merchant.entity

/**
 * description 提交订单入参
 */
data class PostCheckout(
    // 订单类型
    var type: Int = 0,
    // 商品列表
    var cartItems: List<PostCheckoutCartItem> = listOf(),
    // 收件人
    val receivedId: String = "",
    // 垫子订单id
    val padOrderId: String = "",
    // 垫子商id
    val padId: String = "",
    // 留言
    val explains: String = "",
    // 轮询结果ID
    val cashTemporaryId: String = ""
)
