/*
 * Bundles a withdrawal amount and optional type with the target bank card.
 */
package com.welvavan.android.mine.entity

data class PostBankWithdrawal(
    val type: String?,
    val amount: String,
    val userBank: BankCard
)
