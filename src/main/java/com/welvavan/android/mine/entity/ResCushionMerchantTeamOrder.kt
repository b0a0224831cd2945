package com.welvavan.android.mine.entity

/**
 * The order created when a team is opened or joined. The view model overwrites amount with the
 * formatted amount it sent.
 */
data class ResCushionMerchantTeamOrder(
    val orderNo: String = "",// 去支付的订单号
    var amount: String = ""
)
