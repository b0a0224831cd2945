package com.welvavan.consume.entity

/**
 * 票务商品绑定的 VCR
 */
data class TicketGoodsVCR(
    val vcrPic: String? = "",
    val title: String? = ""
)
