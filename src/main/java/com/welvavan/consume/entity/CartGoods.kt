package com.welvavan.consume.entity

/**
 * 购物车中的一件商品
 */
data class CartGoods(
    val thumb: String? = "",
    val goodsName: String = "",
    val specificationStr: String = "",
    val price: Double = 0.0,
    var quantity: Int = 0,
    val storeName: String = "",
    val storeId: String = ""
)
