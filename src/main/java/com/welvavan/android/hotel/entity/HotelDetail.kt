package com.welvavan.android.hotel.entity

/**
 * 酒店主页：门店信息、房型列表和联系电话
 */
data class HotelDetail(
    val top: HotelTop = HotelTop(),
    val details: MutableList<HotelRoom> = mutableListOf(),
    val mobile: String = ""
)
