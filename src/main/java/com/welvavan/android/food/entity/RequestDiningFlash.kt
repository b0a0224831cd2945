package com.welvavan.android.food.entity

/**
 * 配送到本地（闪送）的请求体
 */
data class RequestDiningFlash(
    val orderId: String,
    val addressId: String,
    val sjBusinessId: String,
    val sjBusinessMobile: String
)

/**
 * 确认收货的请求体
 */
data class RequestFoodOrderConfirmReceipt(
    val orderId: String,
    val sjBusinessId: String,
    val sjBusinessMobile: String
)
