package com.welvavan.android.live.entity

/** 房间在线人数 */
data class RoomNumber(
    var userCount: Int = 0,
)
