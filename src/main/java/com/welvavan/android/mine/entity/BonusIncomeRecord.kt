package com.welvavan.android.mine.entity

/**
 * 奖励进账记录，type: 1 抽奖 2 提现 3 退款
 */
data class BonusIncomeRecord(
    val type: Int = 0,
    val changeAmount: Double = 0.0,
    val createTime: String = "",
)
