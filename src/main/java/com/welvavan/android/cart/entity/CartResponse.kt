/*
 * Bundles the cart, its item count and its store groups, each defaulting to empty or zero.
 */
package com.welvavan.android.cart.entity

data class CartResponse(
    val cart: CartResult = CartResult(),
    val cartItemSize: Int = 0,
    val group: List<CartStoreResult> = emptyList()
)
