package com.welvavan.android.mine.entity

/**
 * A video the user has posted (queryUserVideos).
 */
data class MyIssueVideo(
    val id: String = "",
    val videoCover: String = "",
    val videoTitle: String = "",
    val videoUrl: String = "",
    val linkNumber: String = "0"
)
