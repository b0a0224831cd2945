/*
 * Immutable record of one goods item with store, price and sales fields.
 */
package com.welvavan.android.food.entity

/**
 * Every property has a default, so no-argument construction works; content and skuList accept null
 * despite non-null defaults.
 */
data class HomeGoods(
    val actionName: String = "",
    val actionType: Int = 0,
    val address: String = "",
    val content: Content? = Content(),
    val dailySalesAmount: Int = 0,
    val distance: String = "",
    val goodsID: String = "",
    val goodsName: String = "",
    val paddleVolume: String = "",
    val price: Double = 0.0,
    val redEnvelope: String = "",
    val resource: String = "",
    val sjBusinessId: String = "",
    val sjBusinessMobile: String = "",
    val skuList: List<Sku>? = listOf(),
    val storeId: String = ""
)
