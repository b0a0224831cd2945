package com.welvavan.android.mine.entity

/**
 * 垫商团下单：groupingId 为空开新团，否则参加该团
 */
data class RequestCreateCushionMerchantTeamOrder(
    val groupingId: String = "",
    val orderList: List<CreateCushionMerchantTeamOrder> = emptyList()
)
