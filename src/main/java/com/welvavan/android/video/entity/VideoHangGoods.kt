package com.welvavan.android.video.entity

/**
 * Goods hung on a video or live room.
 */
data class VideoHangGoods(
    val id: String = "",
    val goodsName: String = "",
    val resource: String = "",
    val actionType: Int = 0,
    val actionTypeName: String = "",
    val price: Double = 0.0,
    val redEnvelope: String = "",
    val sales: Int = 0
)
