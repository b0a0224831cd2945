package com.welvavan.android.mine.entity

/**
 * The user's totals from queryMyStatistics. Money fields are Double; amountMyVip and
 * amountMyMiddleman are head counts, shown as plain numbers.
 */
data class MyStatisticsData(
    val amountCoupon: Double = 0.0,// 优惠券
    val amountRedEnvelop: Double = 0.0,// 红包
    val amountFrozenRedEnvelop: Double = 0.0,// 冻结红包
    val amountLottery: Double = 0.0,// 红利收益，类型 "4" 的提现上限
    val amountMyCommission: Double = 0.0,// 我的佣金，其余提现的上限
    val amountMyRefund: Double = 0.0,// 我的返还
    val amountWithdrawing: Double = 0.0,// 提现中
    val amountWithdrawn: Double = 0.0,// 已提现
    val amountMyVip: Int = 0,// 我拓的会员人数
    val amountMyMiddleman: Int = 0,// 我拓的垫商人数
    val amountSuperPower: Double = 0.0,
    val amountBusiness: Double = 0.0,
    val amountStore: Double = 0.0,
    val amountVip: Double = 0.0,
    val amountShare: Double = 0.0,
    val live: Double = 0.0// 直播收益
)
