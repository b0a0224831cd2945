package com.welvavan.android.ticket.entity

/**
 * 演出列表项
 */
data class TicketHomeListEntity(
    val id: String = "",
    val logo: String? = "",
    val name: String = "",
    val title: String = "",
    val sites: List<TicketSite> = emptyList()
)
