/*
 * Holds one goods record as seven strings; none has a default.
 */
package com.welvavan.android.mine.entity

data class CushionMerchantCushionGoods(
    val id: String,
    val name: String,

    val thumb: String,

    val sjGoodsId: String,

    val sjBusinessMobile: String,
    val storeId: String,
    val skuId: String
)
