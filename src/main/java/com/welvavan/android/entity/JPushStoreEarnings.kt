package com.welvavan.android.entity

/**
 * A "store_earnings" custom message: content is the announcement of the store's takings.
 */
data class JPushStoreEarnings(
    val type: String = "",
    val content: String = ""
)
