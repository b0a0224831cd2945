package com.welvavan.android.user.entity

/** 分享直播间: the JSON sent as CreateShare.url */
data class ShareLiveRoom(
    var id: String = "",
    var anchorUserId: String = "",
    var inviteCode: String = "",
)
