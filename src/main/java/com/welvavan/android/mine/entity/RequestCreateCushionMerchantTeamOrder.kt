package com.welvavan.android.mine.entity

/**
 * 垫商团下单请求：groupingId 为空即开新团，否则加入该团；orders 为各店的单子
 */
data class RequestCreateCushionMerchantTeamOrder(
    val groupingId: String = "",
    val orders: List<CreateCushionMerchantTeamOrder> = emptyList()
)
