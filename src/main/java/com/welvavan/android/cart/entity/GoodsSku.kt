/*
 * A goods SKU exposed to the SkuInfo picker: its id, its spec id combination split on "|", and
 * whether it can be chosen.
 */
package com.welvavan.android.cart.entity

import sku.SkuInfo

/**
 * 商品规格（SKU）
 */
data class GoodsSku(
    val id: String = "",
    val name: String = "",
    val price: Double = 0.0,
    val stock: Int = 0,
    val thumb: String? = "",
    val sjGoodsId: String = "",
    val specificationValues: String = "",// 规格值 JSON
    var specCombinationId: String = ""
) : SkuInfo {
    /**
     * The picker identifies this SKU by id.
     */
    override fun skuId(): String = id

    // 规格id组合 "3|7"
    override fun skuCombinationSpecIdArray(): Array<String> = specCombinationId.split("|").toTypedArray()

    // 无库存的规格不能选
    override fun skuCanNotBeSelected(): Boolean = stock <= 0
}
