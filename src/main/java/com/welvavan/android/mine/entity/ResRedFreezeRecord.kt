package com.welvavan.android.mine.entity

/**
 * One frozen red envelope. A record whose freezed is 1 is shown without its order id, so it
 * cannot be unfrozen from the list.
 */
data class ResRedFreezeRecord(
    val amount: Double = 0.0,
    val createTime: String = "",
    val orderId: String = "",
    val freezed: Int = 0
)
