package com.welvavan.android.cart.entity

/**
 * 商品规格（SKU）
 */
data class GoodsSku(
    val id: String = "",
    val name: String = "",
    val price: Double = 0.0,
    val stock: Int = 0,
    val thumb: String? = "",
    val sjGoodsId: String = "",
    val specificationValues: String = "",// 规格值 JSON
    var specCombinationId: String = ""
)
