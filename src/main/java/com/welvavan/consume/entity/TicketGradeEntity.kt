/*
 * A ticket tier whose quantity and selection the screen changes in place.
 */
package com.welvavan.consume.entity

/**
 * 票档
 */
data class TicketGradeEntity(
    val id: String = "",
    val title: String = "",
    val threshold: String = "",
    val leftStock: Int = 0,
    val ticketType: Int = 0,
    var quantity: Int = 0
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var selected = false
}
