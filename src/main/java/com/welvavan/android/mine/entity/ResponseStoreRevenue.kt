package com.welvavan.android.mine.entity

/**
 * One page of store commissions, with the number of the user's stores and the total revenue,
 * which may be absent. Each entry of list holds the stores of one group.
 */
data class ResponseStoreRevenue(
    val myStoreNum: Int? = null,
    val revenue: String? = null,
    val list: List<Group> = emptyList(),
    val total: Int = 0
) {
    data class Group(
        val storeList: List<StoreRevenue> = emptyList()
    )

    /**
     * Same rounding-up as BaseListResponse.Data: total 25 with pageSize 10 gives 3, total 0
     * gives 1.
     */
    fun totalPage(pageSize: Int): Int {
        return (total - 1) / pageSize + 1
    }
}
