package com.welvavan.android.entity

/**
 * A contest's area (division) of the star auditions.
 */
data class ContestArea(
    val id: String = "",
    val fullName: String = ""
)
