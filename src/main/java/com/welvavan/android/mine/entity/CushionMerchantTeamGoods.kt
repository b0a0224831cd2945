package com.welvavan.android.mine.entity

/**
 * The goods a new cushion-merchant team is opened with: id goes into the team order item and
 * amount is the order amount.
 */
data class CushionMerchantTeamGoods(
    val id: String = "",
    val amount: Double = 0.0
)
