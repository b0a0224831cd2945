package com.welvavan.android.mine.entity

/**
 * An open cushion-merchant team that can be joined. residueCount is how many people it still
 * needs; joining orders goodsId for amount in groupingId.
 */
data class CmtAllTeam(
    val groupingId: String = "",
    val goodsId: String = "",
    val amount: Double = 0.0,
    val firstHeadUrl: String = "",// 团长头像
    val residueCount: Int = 0
)
