package com.welvavan.android.mine.entity

/**
 * 银行卡明细
 */
data class BankCardRecode(
    val typeName: String = "",
    val time: String = "",
    val type: Int = 0,
    val number: String = "",
)
