package com.welvavan.android.mine.entity

/**
 * One order that earned the user a member or share commission. price and revenue are shown as
 * they come.
 */
data class MemberRevenue(
    val orderId: String = "",
    val goodsName: String = "",
    val goodsPic: String = "",
    val price: String = "",
    val revenue: String = "",// 佣金
    val orderTime: String = "",
    val userName: String = "",
    val userMobile: String = ""
)
