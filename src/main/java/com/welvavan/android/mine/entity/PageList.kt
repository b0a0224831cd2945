/*
 * Models one page of bonus income records with its paging counters.
 */
package com.welvavan.android.mine.entity

/**
 * Every field has a default, so an absent field yields an empty page.
 */
data class PageList(
    val records: List<BonusIncomeRecord> = emptyList(),
    val total: Int = 0,
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val ended: Boolean = false,
    val enumOrderStatus: Any = Any(),
    val enumOrderType: Any = Any(),
    val enums: Any = Any()
)
