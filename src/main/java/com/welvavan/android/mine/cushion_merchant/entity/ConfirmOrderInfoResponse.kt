package com.welvavan.android.mine.cushion_merchant.entity

/**
 * description 确认订单信息返回实体
 */
data class ConfirmOrderInfoResponse(
        // 订单金额合计
        val amount: String = "",
        // 运费
        val freight: Double = 0.0,
        // 商品数量
        var totalPiece: Int = 0,
        // 货品合计
        val price: Double = 0.0,
        // 应付金额
        val amountPayable: Double = 0.0,
        // PC端购物车列表
        val list: List<ConfirmOrderStoreInfoResponse> = listOf()
)
