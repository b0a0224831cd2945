package com.welvavan.android.entity

/**
 * The star auditions' home page data of one contest area: its contest, area, rules and how many
 * signed up.
 */
data class StarAuditionsHomeData(
    val id: String = "",
    val contestName: String = "",
    val areaName: String = "",
    val memo: String = "",
    val signUpNumber: Int = 0
)
