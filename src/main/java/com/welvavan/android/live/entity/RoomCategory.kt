package com.welvavan.android.live.entity

/** 直播房间分类 */
data class RoomCategory(
    var id: String = "",
    var name: String = "",
)
