package com.welvavan.universal.entity

/**
 * 商品详情的来源参数（JSON）：type 1 直播间，2 视频；data 为对应来源的 JSON
 */
data class GoodsDetailParams(
    val type: Int = 0,
    val data: String = ""
) {
    /** 直播间来源 */
    data class LiveRoom(
        val liveId: String = "",
        val roomId: String = "",
        val anchorId: String = ""
    )

    /** 视频来源 */
    data class Video(
        val videoId: String = "",
        val userId: String = ""
    )
}
