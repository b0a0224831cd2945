package com.welvavan.android.mine.entity

/**
 * A team the user opened. residueCount is how many people it still needs; at zero or below the
 * team is complete.
 */
data class CmtMyTeam(
    val firstHeadUrl: String = "",
    val secondHeadUrl: String = "",
    val residueCount: Int = 0,
    /**
     * True for the row that stands in for a team not opened yet.
     */
    var isFirstPlaceholder: Boolean = false
)
