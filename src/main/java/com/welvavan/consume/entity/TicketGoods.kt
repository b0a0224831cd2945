/*
 * Goods data; the selection flag sits outside equals, hashCode and copy.
 */
package com.welvavan.consume.entity

/**
 * 票务专题商品
 */
data class TicketGoods(
    val thumb: String? = "",
    val goodsName: String = "",
    val sales: Int = 0,
    val price: Double = 0.0
) {
    var isSelected = false
}
