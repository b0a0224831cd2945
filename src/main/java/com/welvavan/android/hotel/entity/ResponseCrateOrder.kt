package com.welvavan.android.hotel.entity

/**
 * 创建酒店订单的结果
 */
data class ResponseCrateOrder(val orderId: String? = null)
