package com.welvavan.android.mine.cushion_merchant.entity

/**
 * description 提交订单入参中商品实体
 */
data class PostCheckoutCartItem (
    // 经营主体id
    val businessId: String = "",
    // 联系方式
    val businessMobile: String = "",
    // 商品id
    val goodsId: String = "",
    // 商品数量
    val quantity: Int = 0,
    // 规格id
    val skuId: String = "",
    // 门店id
    val storeId: String = ""
)
