package com.welvavan.android.mine.entity

/**
 * One row of live-room income (queryLiveRevenueRecords): who gave what, the income and its time.
 */
data class LiveRevenueRecode(
    val nickname: String = "",
    val remark: String = "",
    val amount: String = "",
    val createTime: String = ""
)
