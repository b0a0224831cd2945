package com.welvavan.android.hotel.entity

/**
 * 酒店订单里的一个房型
 */
data class HotelOrderGoodsItem(
    val goodsId: String = "",
    val goodsSkuId: String = "",
    val goodsName: String = "",
    val resource: String = ""
)
