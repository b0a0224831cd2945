/*
 * Immutable record of five fields, each defaulting to zero or empty.
 */
package com.welvavan.android.home.entity

data class CenterBanner(
    val adType: Int = 0,
    val appType: Int = 0,
    val endTime: String = "",
    val targetId: String = "",
    val thumb: String = ""
)
