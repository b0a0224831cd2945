package com.welvavan.android.food.entity

/**
 * 店铺的商品类型
 */
data class StoreType(
    val id: String = "",
    val list: List<StoreGoods> = listOf(),
    val typeName: String = ""
)
