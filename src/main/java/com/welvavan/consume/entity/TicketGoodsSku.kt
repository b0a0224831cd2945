package com.welvavan.consume.entity

/**
 * 票务商品规格
 */
data class TicketGoodsSku(
    val specifications: String = "",
    val stock: Int = 0,
    val price: Double = 0.0,
    var quantity: Int = 0
)
