/*
 * Holds one video feed entry with its uploader, category, counters and follow state, deserialized
 * by Gson, which fills coverImgUrl, title and videoDownloadUrl from the JSON keys named in their
 * annotations.
 */
package com.welvavan.android.video.entity

import com.google.gson.annotations.SerializedName

data class TiktokBean (
    val id: String = "",
    val sjUserId: String = "",
    val userMobile: String = "",
    val userName: String = "",
    val userAvatar: String? = "",
    val videoCategoryId: String = "",
    val videoCategoryName: String = "",
    @SerializedName("videoCover") val coverImgUrl: String = "",
    val videoRecommend: String = "",
    @SerializedName("videoTitle") val title: String = "",
    @SerializedName("videoUrl") val videoDownloadUrl: String = "",
    var isLiveTrailer: Boolean = false,
    var isLink: Boolean = false,
    var isFollow: Boolean = false,
    var linkNumber: String = "",
    var commentNumber: String = "",
    // 1 预告片
    var type: Int = 0
) {
    companion object {
        /**
         * Equals the default of type, so an entry built without a type counts as normal.
         */
        const val VideoType_Normal = 0
        const val VideoType_LIVE_TRAILER = 1
    }
}
