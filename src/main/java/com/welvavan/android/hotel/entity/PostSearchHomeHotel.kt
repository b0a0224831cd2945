package com.welvavan.android.hotel.entity

/**
 * 酒店首页/搜索的查询条件，整体转成 JSON 作为 goods_api/hotel/index/getQueryIndex 的请求体
 */
data class PostSearchHomeHotel(
    val city: String,
    val district: String,
    val userLatitude: String,
    val userLongitude: String,
    val pageNumber: Int,
    val pageSize: Int,
    val hotelType: String = "",
    var checkInDate: String = "",
    var checkOutDate: String = ""
)
