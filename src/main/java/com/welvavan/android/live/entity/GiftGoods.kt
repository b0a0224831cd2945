package com.welvavan.android.live.entity

/**
 * 礼物: resource is the SVGA animation's URL, timeOut how long it shows (ms).
 */
data class GiftGoods(
    var id: String = "",
    var name: String = "",
    var img: String = "",
    var price: Double = 0.0,
    var resource: String = "",
    var timeOut: Long = 3000L,
)
