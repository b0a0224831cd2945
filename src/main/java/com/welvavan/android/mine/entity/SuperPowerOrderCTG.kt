package com.welvavan.android.mine.entity

/**
 * A group-buy order in the user's warehouse. While statusCode is the ongoing status the list
 * counts down to expireTime (epoch millis).
 */
data class SuperPowerOrderCTG(
    val statusCode: Int = 0,
    /**
     * Format text for the status line; its %s is filled with personNumber.
     */
    val getMyStatusName: String = "",
    val getMyBtnName: String = "",// 分享按钮文字
    val personNumber: Int = 0,
    val expireTime: Long = 0L,
    val storeName: String = "",
    val shopName: String = "",// 商品名称
    val shopPicture: String = "",
    val shopSpecifications: String = "",
    val skuName: String = "",
    val shopPrice: String = "",
    val priceType: String = "",
    val piece: Int = 0
)
