package com.welvavan.android.ticket.entity

/**
 * 可领票的门店
 */
data class TicketGradeShopEntity(
    val id: String = "",
    val logo: String? = "",
    val name: String = "",
    val distance: String = ""
)
