package com.welvavan.android.video.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of the goods search (app_api/app/home/query) used to pick goods to hang on a video.
 */
data class PostSearch(
    var pageNo: Int = 1,
    val pageSize: Int = 10,
    @SerializedName("queryName") var searchContent: String = ""
)
