package com.welvavan.android.ticket.entity

/**
 * 演出详情（领票页）
 */
data class TicketDetailEntity(
    val id: String = "",
    val sjUserId: String = "",
    val logo: String? = "",
    val name: String = "",
    val title: String = "",
    val wannaSee: Int = 0,
    val sites: List<TicketSite> = emptyList(),
    val topNotices: List<NoticesEntry> = emptyList(),
    val notices: List<NoticesItem> = emptyList(),
    val tickets: List<TicketEntity> = emptyList(),
    val venues: List<TicketVenue> = emptyList()
)
