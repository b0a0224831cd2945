package com.welvavan.consume.entity

/**
 * 票务商品购物车（主站）：按店铺分组的商品
 */
data class CartData(
    val cartItemSize: Int = 0,
    val group: List<CartGroup> = emptyList()
)
