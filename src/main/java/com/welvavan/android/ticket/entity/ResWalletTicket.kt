package com.welvavan.android.ticket.entity

/**
 * 票夹：可用、未激活、待领取与累计消费金额
 */
data class ResWalletTicket(
    val usable: List<WalletTicket> = emptyList(),
    val notActive: List<WalletTicket> = emptyList(),
    val wait: List<WalletTicket> = emptyList(),
    val amount: Double? = 0.0
)
