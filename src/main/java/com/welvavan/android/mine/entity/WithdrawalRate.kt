package com.welvavan.android.mine.entity

/**
 * The withdrawal fee rate for one user type, e.g. 0.03.
 */
data class WithdrawalRate(
    val rate: Double = 0.0
)
