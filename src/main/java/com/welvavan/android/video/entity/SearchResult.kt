package com.welvavan.android.video.entity

/**
 * One goods found by PostSearch.
 */
data class SearchResult(
    val id: String = "",
    val goodsName: String = "",
    val resource: String = "",
    val price: Double = 0.0
)
