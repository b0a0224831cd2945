package com.welvavan.pay.entity

/**
 * 修改购物车商品的规格和数量
 */
data class PostModifyCartProductSku(
    val businessId: String = "",
    val businessMobile: String = "",
    val cartId: String = "",
    val goodsId: String = "",
    val id: String = "",
    val quantity: String = "",
    val skuId: String = "",
    val oldSkuId: String = "",
    val storeId: String = "",
    val goodsType: Int = 0
)
