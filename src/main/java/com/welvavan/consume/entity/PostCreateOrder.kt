package com.welvavan.consume.entity

import com.welvavan.android.mine.cushion_merchant.entity.PostCushionOrder

/**
 * 票务购物车下单
 */
data class PostCreateOrder(
    val orderList: List<PostCushionOrder> = emptyList(),
    val type: Int = 0
)
