package com.welvavan.android.food.entity

/**
 * 确认订单的结果：订单号和每人的餐位费
 */
data class ResponseConfirmOrder(
    val orderId: String = "",
    val tableFee: Double = 0.0
)
