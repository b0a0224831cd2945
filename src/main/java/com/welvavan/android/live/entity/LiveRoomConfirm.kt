package com.welvavan.android.live.entity

/**
 * 开播检查: whether the user may open a live room, and the room already made for them.
 */
data class LiveRoomConfirm(
    var authentication: Boolean = false,
    var liveRoom: RoomInfo? = null,
)
