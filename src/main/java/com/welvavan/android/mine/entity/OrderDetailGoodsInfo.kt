package com.welvavan.android.mine.entity

/**
 * One goods line of an online order's detail. The ids, name, picture, sku name, price and
 * quantity are what the detail screen shows and what "buy again" and "add to cart" send on.
 */
data class OrderDetailGoodsInfo(
    val goodsId: String = "",
    val skuId: String = "",
    val goodsName: String = "",
    val skuName: String = "",// 规格名称
    val thumb: String = "",// 商品图片
    val price: Double = 0.0,
    val quantity: Int = 0
)
