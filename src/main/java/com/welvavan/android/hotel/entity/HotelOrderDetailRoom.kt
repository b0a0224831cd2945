package com.welvavan.android.hotel.entity

/**
 * 酒店订单详情里的一个房型
 */
data class HotelOrderDetailRoom(
    val resources: String = "",
    val goodsName: String = "",
    val skuName: String = "",
    val price: Double = 0.0,
    val reservationQuantity: Int = 0,
    val reservationDays: Int = 0
)
