package com.welvavan.android.mine.cushion_merchant.entity

/**
 * description 确认订单信息返回实体中门店信息实体
 */
data class ConfirmOrderStoreInfo(
    // 店铺简介
    val introduction: String = "",
    // 邀请码
    val inviteCode: String = "",
    // 邀请码二维码
    val inviteQrcodeImg: String = "",
    // logo
    val logo: String = "",
    // 门店类型
    val storeType: Int = 0
)
