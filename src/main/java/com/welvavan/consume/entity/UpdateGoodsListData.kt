package com.welvavan.consume.entity

/**
 * 通知商品列表更新：哪件商品、是否选中
 */
data class UpdateGoodsListData(
    val goods: TicketGoods? = null,
    val isSelected: Boolean = false
)
