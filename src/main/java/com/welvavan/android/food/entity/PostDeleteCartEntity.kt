/*
 * Holds goods, SKU, price, key, seller and store fields as an immutable value; every field is
 * required.
 */
package com.welvavan.android.food.entity

data class PostDeleteCartEntity(
    val goodsId: String,
    val goodsPrice: String,
    val goodsSkuId: String,
    val key: String,
    val sjBusinessId: String,
    val sjBusinessMobile: String,
    val storeId: String
)
