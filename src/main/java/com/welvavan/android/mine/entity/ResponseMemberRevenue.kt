package com.welvavan.android.mine.entity

/**
 * One page of member or share commissions, with the settled and unsettled totals, which may be
 * absent.
 */
data class ResponseMemberRevenue(
    val settledRevenue: String? = null,
    val unsettledRevenue: String? = null,
    val list: List<MemberRevenue> = emptyList(),
    val total: Int = 0
) {
    /**
     * Same rounding-up as BaseListResponse.Data: total 25 with pageSize 10 gives 3, total 0
     * gives 1.
     */
    fun totalPage(pageSize: Int): Int {
        return (total - 1) / pageSize + 1
    }
}
