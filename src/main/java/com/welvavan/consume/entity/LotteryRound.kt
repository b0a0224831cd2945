package com.welvavan.consume.entity

/**
 * 本轮开奖信息（开奖后才有）
 */
data class LotteryRound(
    val id: Long = 0L,
    val sequenceDesc: String = "",
    val winnerCount: Int = 0
)
