package com.welvavan.android.mine.entity

/**
 * Logistics of an order: the carrier's name, the tracking number (nu) and the trace, one entry
 * per step.
 */
data class ResponseExpress(
    val name: String = "",
    val nu: String = "",
    val data: List<Item> = emptyList()
) {
    /**
     * One step of the trace. logContent is the carrier's text, which may carry phone numbers.
     */
    data class Item(
        val logContent: String = ""
    )
}
