package com.welvavan.android.mine.entity

/**
 * A user's video figures (queryUserVideoAmount): videos posted, likes and followers.
 */
data class UserVideoAmount(
    val videoCount: Int = 0,
    val likeCount: Int = 0,
    val fansCount: Int = 0
)
