package com.welvavan.consume.entity

import com.welvavan.android.entity.Prize
import com.welvavan.android.home.entity.LotteryVO

/**
 * 万人团当前期：期信息、本轮（未开奖为 null）、奖品与剩余抽奖次数
 */
data class LotteryEntity(
    val lotteryVO: LotteryVO = LotteryVO(),
    val lotteryRoundVO: LotteryRound? = null,
    val prizes: List<Prize> = emptyList(),
    val chance: Int = 0
)
