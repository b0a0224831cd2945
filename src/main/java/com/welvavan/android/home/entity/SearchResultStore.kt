package com.welvavan.android.home.entity

/**
 * A row of the store search results with up to three of its goods.
 */
data class SearchResultStore(
    val id: String = "",
    val storeName: String = "",
    val logo: String = "",
    val sales: Int = 0,
    val distance: Double = 0.0,
    val storeType: Int = 0,
    val sjBusinessId: String = "",
    val sjBusinessMobile: String = "",
    val list: List<StoreGoods> = listOf(),
) {
    data class StoreGoods(val id: String = "", val name: String = "", val resource: String = "")
}
