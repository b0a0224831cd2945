package com.welvavan.android.video.entity

/**
 * Body that hangs goods on a video (user_api/liveVideoGoods/addLiveAndVideoGoods); type 1 is a
 * video, as in the hung-goods query.
 */
data class PostVideoHangGoods(
    val id: String,
    val sjUserId: String,
    val goodsIds: List<String>,
    val type: Int = 1
)
