/*
 * A ticket tier that the grade screen lists and selects.
 */
package com.welvavan.android.ticket.entity

import app.util2.Selectable

/**
 * 票档：名称、门槛金额、已定人数与其头像
 */
data class TicketEntity(
    val id: String = "",
    val name: String = "",
    val level: String = "",
    val amount: String = "",// 累计消费满多少元可领
    val count: Int = 0,
    val list: List<TicketWant> = emptyList()
) : Selectable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    override var isSelect: Boolean = false
}
