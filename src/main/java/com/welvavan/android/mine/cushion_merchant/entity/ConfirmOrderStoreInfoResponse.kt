package com.welvavan.android.mine.cushion_merchant.entity

/**
 * description 确认订单信息返回实体中门店信息实体
 */
data class ConfirmOrderStoreInfoResponse(
    // 门店信息
    val store: ConfirmOrderStoreInfo = ConfirmOrderStoreInfo()
)
