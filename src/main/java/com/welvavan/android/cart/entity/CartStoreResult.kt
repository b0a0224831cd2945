/*
 * Pairs one store with its cart items. Every property has a default, so an instance can be built
 * with no arguments.
 */
package com.welvavan.android.cart.entity

/**
 * 购物车中一个店铺的商品
 */
data class CartStoreResult(
    val store: Store = Store(),
    val items: List<Item> = emptyList()
) {

    data class Store(
        val id: String = "",
        val name: String = "",
        val sjBusinessId: String = "",
        val sjBusinessMobile: String = ""
    )

    /**
     * One cart line. goodsName, thumb and skuName may be null, and stock defaults to 10000 when
     * not given.
     */
    data class Item(
        val id: String = "",
        val cartId: String = "",
        val goodsId: String = "",
        val skuId: String = "",
        val sjUserId: String = "",
        val goodsName: String? = "",
        val thumb: String? = "",
        val skuName: String? = "",
        val quantity: Int = 0,
        val price: Float = 0f,
        val redEnvelop: Float = 0f,
        val goodsType: Int = 0,
        val actionType: Int = 0,
        val status: Int = 0,// 0-正常商品 1-商品失效
        val stock: Int = 10000
    )
}
