package com.welvavan.universal.entity

/**
 * 商品详情的来源参数（直播间 / 短视频带货），以 JSON 随 "params" 传递：type 1 直播，2 视频，data 为对应对象的 JSON
 */
data class GoodsDetailParams(
    val type: Int = 0,
    val data: String = ""
) {
    /**
     * 直播间：直播 id、房间 id、主播 id
     */
    data class LiveRoom(
        val liveId: String = "",
        val roomId: String = "",
        val anchorId: String = ""
    )

    /**
     * 短视频：视频 id、发布者 id
     */
    data class Video(
        val videoId: String = "",
        val userId: String = ""
    )
}
