package com.welvavan.android.live.entity

/** 直播间挂货 */
data class PostLiveHangGoods(
    var liveId: String? = null,
    var sjUserId: String? = null,
    var type: Int = 2,
    var goodsIdList: List<String>? = null,
)
