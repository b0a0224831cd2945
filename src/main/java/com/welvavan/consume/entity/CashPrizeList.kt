/*
 * Holds one total amount and the per-person entries listed under it.
 */
package com.welvavan.consume.entity

/**
 * 待领取红包公示
 */
data class CashPrizeList(
    val amount: String = "",
    val list: List<CashPrize> = emptyList()
) {
    data class CashPrize(
        val nickName: String = "",
        val amount: String = ""
    )
}
