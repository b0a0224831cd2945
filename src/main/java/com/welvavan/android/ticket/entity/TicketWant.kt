package com.welvavan.android.ticket.entity

/**
 * 预领（想看）的用户
 */
data class TicketWant(
    val avatar: String? = ""
)
