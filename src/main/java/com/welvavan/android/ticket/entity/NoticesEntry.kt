package com.welvavan.android.ticket.entity

/**
 * 须知条目
 */
data class NoticesEntry(
    val name: String = "",
    val value: String = "",
    val flag: Boolean = false
)
