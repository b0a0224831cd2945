package com.welvavan.android.mine.entity

/**
 * 发布视频的请求体（userAddVideo）：发布者、分类、标题、封面和视频的地址
 */
data class PostIssueMyVideo(
    val sjUserId: String,
    val videoCategoryId: String,
    val videoTitle: String,
    val videoCover: String,
    val videoUrl: String
)
