/*
 * Holds one share entry with order, bill amount and status; goodsVO defaults to null.
 */
package com.welvavan.android.mine.entity

data class CushionMerchantShareItem(
    val id: String = "",
    val share: Int = 0,

    val createTimes: String = "",
    val orderId: String = "",
    val billAmount: Double = 0.0,
    val billStatus: Int = 0,

    val goodsVO: CushionMerchantGoods? = null,
    )
