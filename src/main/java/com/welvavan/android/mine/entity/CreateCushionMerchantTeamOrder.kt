package com.welvavan.android.mine.entity

/**
 * @description 创建垫资商家合作团队下的单子需要的参数
 */
data class CreateCushionMerchantTeamOrder(
    val storeId: String = "",
    val amount: String = "",
    val orderItems: List<CreateCushionMerchantTeamOrderItem> = emptyList()
)
