package com.welvavan.android.video.entity

/**
 * A user the signed-in user follows.
 */
data class MyFollower(
    val id: String = "",
    val followUserId: String = "",
    val userName: String = ""
)
