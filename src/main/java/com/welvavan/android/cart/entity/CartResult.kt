package com.welvavan.android.cart.entity

/**
 * 购物车
 */
data class CartResult(
    val id: String = ""
)
