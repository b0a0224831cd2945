package com.welvavan.android.mine.entity

/**
 * One page of lottery income (getBonusIncomePage): its records and the number of pages.
 */
data class BonusIncome(
    val list: List<BonusIncomeRecord> = emptyList(),
    val pages: Int = 1
)
