package com.welvavan.android.home.entity

//首页台 倒计时
data class HomeLotteryEntity(val exists: Boolean = false,
                             val lotteryVO: LotteryVO? = null,
)
