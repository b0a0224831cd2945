package com.welvavan.android.cart.entity

/**
 * 商品详情页滚动播报的一位购买人
 */
data class GoodsAutoPollPerson(
    val head: String = "",// 头像
    val name: String = ""// 昵称
)
