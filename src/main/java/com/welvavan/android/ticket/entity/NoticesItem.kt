package com.welvavan.android.ticket.entity

/**
 * 须知分组
 */
data class NoticesItem(
    val group: String = "",
    val entries: List<NoticesEntry> = emptyList()
)
