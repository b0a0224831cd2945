package com.welvavan.android.entity

/**
 * One candidate of the star auditions' support ranking.
 */
data class StarUserRanking(
    val id: String = ""
)
