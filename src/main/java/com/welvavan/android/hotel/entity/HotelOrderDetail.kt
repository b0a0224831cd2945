package com.welvavan.android.hotel.entity

/**
 * 酒店订单详情
 */
data class HotelOrderDetail(
    val orderId: String = "",
    val storeName: String = "",
    val statusName: String = "",
    val amount: Double = 0.0,
    val createTime: String = "",
    val itemList: List<HotelOrderDetailRoom> = listOf()
)
