package com.welvavan.android.ticket.entity

/**
 * 观演人
 */
data class TicketViewerEntity(
    val id: String = "",
    val viewerName: String = "",
    val viewerMobile: String = "",
    val viewerIdNo: String = ""
)
