package com.welvavan.android.home.entity

/**
 * A row of the goods search results; type 1 is goods, 2 a store.
 */
data class SearchResultGoods(
    val id: String = "",
    val txtName: String = "",
    val resource: String = "",
    val price: String = "",
    val redEnvelopeStr: String = "",
    val actionType: Int = 0,
    val sales: Int = 0,
    val paddleVolume: Int = 0,
    val storeAddress: String = "",
    val storeId: String = "",
    val sjBusinessId: String = "",
    val sjBusinessMobile: String = "",
    val type: Int = 1,
) {
    val isGoods: Boolean get() = type == 1
    val isStore: Boolean get() = type == 2
}
