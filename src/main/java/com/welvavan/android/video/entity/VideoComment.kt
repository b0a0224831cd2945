package com.welvavan.android.video.entity

/**
 * A comment on a video, or a reply to one (myType 1, parentId the comment's id).
 */
data class VideoComment(
    val id: String = "",
    val commentTargetId: String = "",
    val sjUserId: String = "",
    val userName: String = "",
    val userAvatar: String? = "",
    val content: String = "",
    val createTime: String = "",
    var myType: Int = 0,
    var parentId: String = ""
)
