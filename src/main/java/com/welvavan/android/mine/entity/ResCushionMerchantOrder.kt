package com.welvavan.android.mine.entity

/**
 * The order created for a cushion-merchant red envelope; amount is passed to the pay screen as
 * text.
 */
data class ResCushionMerchantOrder(
    val orderId: String = "",
    val amount: String = ""
)
