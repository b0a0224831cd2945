package com.welvavan.android.ticket.entity

/**
 * 票夹中的一张票（type 0 可用 1 未激活 2 待领取，由列表分组写入）
 */
data class WalletTicket(
    val ticketId: String = "",
    val etId: String = "",
    val ticketNo: String = "",
    val name: String = "",
    val level: String = "",
    val venueName: String = "",
    val startTime: String = "",
    var check: Boolean = false,
    var type: Int = 0,
    var amount: Double? = 0.0
)
