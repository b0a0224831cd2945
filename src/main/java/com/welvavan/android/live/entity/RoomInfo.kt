package com.welvavan.android.live.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 直播房间: an item of the room list, the room made by addLiveRoom, and the extra that opens
 * LiveRoomActivity1 ("selection_room" / "re_room").
 */
@Parcelize
data class RoomInfo(
    var id: String = "",
    var roomId: String = "",
    var streamId: String = "",
    var no: String = "",
    var subject: String = "",
    var sjUserId: String = "",
    var avatar: String = "",
    var categoryName: String = "",
    var audiences: String = "",
    var districtRank: Int = 0,
) : Parcelable
