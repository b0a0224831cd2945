package com.welvavan.android.mine.entity

/**
 * Live-room income totals for one month (queryLiveStatistics): gifts, likes and their sum.
 */
data class LiveStatistics(
    val giftAmount: String? = null,
    val likeAmount: String? = null,
    val totalAmount: String? = null
)
