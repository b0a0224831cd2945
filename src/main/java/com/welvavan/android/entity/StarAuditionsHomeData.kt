package com.welvavan.android.entity

/**
 * The star auditions' home page data.
 */
data class StarAuditionsHomeData(
    val id: String = ""
)
