package com.welvavan.android.mine.entity

/**
 * The teams of the cushion-merchant group buy: all open teams and the user's own. Either list may
 * be absent.
 */
data class ResTeam(
    val groupingList: List<CmtAllTeam>? = null,
    val myGroupingList: List<CmtMyTeam>? = null
)
