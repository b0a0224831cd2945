/*
 * A session whose selected flag the grade screen toggles and isTrue reports.
 */
package com.welvavan.android.ticket.entity

/**
 * 票档可选场次
 */
data class TicketVenue(
    val id: String = "",
    val startTime: String = "",
    var selected: Boolean = false
) {
    fun isTrue() = selected
}
