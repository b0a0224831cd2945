package com.welvavan.consume.entity

/**
 * 抽奖结果
 */
data class LotteryResult(
    val win: Boolean = false,
    val prizeName: String = "",
    val amount: String = ""
)
