package com.welvavan.android.ticket.entity

/**
 * 电子票详情
 */
data class TicketRealDetail(
    val ticketId: String = "",
    val ticketNo: String = "",
    val name: String = "",
    val level: String = "",
    val venueName: String = "",
    val startTime: String = "",
    val accumulate: Double? = 0.0
)
