package com.welvavan.universal.entity

/**
 * 商品详情的来源参数：type 1 直播间（data 为 LiveRoom 的 JSON），type 2 视频（data 为 Video 的 JSON）
 */
data class GoodsDetailParams(
    val type: Int = 0,
    val data: String = ""
) {
    data class LiveRoom(
        val liveId: String = "",
        val roomId: String = "",
        val anchorId: String = ""
    )

    data class Video(
        val videoId: String = "",
        val userId: String = ""
    )
}
