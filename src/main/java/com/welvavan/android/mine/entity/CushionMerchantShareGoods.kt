/*
 * Holds one shared goods record with store, price and image fields; every field has a default, and
 * only cashTemporaryId can be null.
 */
package com.welvavan.android.mine.entity

data class CushionMerchantShareGoods(
    val id: String = "",
    val skuId: String = "",
    val sjBusinessId: String = "",
    val sjBusinessMobile: String = "",
    val sjGoodsId: String = "",
    val storeId: String = "",
    val storeName: String = "",
    val price: Double = 0.0,
    val originalPrice: Double = 0.0,
    val thumb: String = "",
    val goodsName: String = "",
    val cashTemporaryId: String? = null,
    val list: List<String> = emptyList(),
    )
