package com.welvavan.android.entity

/**
 * One candidate of the star auditions' support ranking.
 */
data class StarUserRanking(
    val id: String = "",
    val sjUserId: String = "",
    val name: String = "",
    val picture: String = "",
    val participationNumber: String = "",
    val supportNumber: Int = 0
)
