package com.welvavan.android.user.entity

/**
 * 分享的云仓超能量订单（CreateShare.url 里的 JSON）：超能量名、垫单号、商品及其商家与门店、规格、分享人邀请码。
 * 粘贴分享码后（ClipBoardHelper）按它打开商品详情。
 */
data class ShareSuperPowerSuperX(
    val title: String = "",
    val cushionOrderId: String? = "",
    val goodsId: String = "",
    val businessMobile: String = "",
    val storeId: String = "",
    val skuId: String = "",
    val inviteCode: String = ""
)
