/*
 * Detail of one dining order: header fields plus FoodOrderDetailGoods lines with image resource,
 * names, price and quantity. Every property has a default, so both classes can be built with no
 * arguments.
 */
package com.welvavan.android.food.entity

/**
 * 餐饮订单详情
 */
data class FoodOrderDetail(
    val orderId: String = "",
    val storeName: String = "",
    val statusName: String = "",
    val createTime: String = "",
    val amount: Double = 0.0,
    val redAmount: Double = 0.0,
    val writeOffCode: String = "",
    val goodsList: List<FoodOrderDetailGoods> = listOf()
)

data class FoodOrderDetailGoods(
    val resources: String = "",
    val goodsName: String = "",
    val skuName: String = "",
    val redEnvelope: String = "",
    val price: Double = 0.0,
    val quantity: Int = 0
)
