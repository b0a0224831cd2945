package com.welvavan.android.entity

/**
 * A store's best-selling goods as goodsTopSort answers them (at most topNumber items).
 */
data class StoreHotProduct(
    val id: String = "",
    val goodsName: String = "",
    val logo: String = "",
    val price: String = ""
)
