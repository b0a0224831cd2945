/*
 * Groups cart goods under their store; the goods list is mutable so rows can be removed in place.
 */
package com.welvavan.consume.entity

/**
 * 购物车中一个店铺及其商品
 */
data class CartGroup(
    val store: Store = Store(),
    val items: MutableList<CartGoods> = mutableListOf()
) {
    data class Store(
        val id: String = "",
        val name: String = ""
    )
}
