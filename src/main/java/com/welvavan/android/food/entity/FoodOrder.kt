/*
 * Entries of the dining order list. FoodOrder carries store, merchant, amount, quantity, write-off
 * code and its item lines. status and statusName are the only mutable fields, so a row's state can
 * be changed in place. Each FoodOrderGoodsItem is one product line of an order.
 */
package com.welvavan.android.food.entity

/**
 * 餐饮订单；status 0 待付款 1 已付款 2 待评价 3 已完成 4 已退款 6 配送中
 */
data class FoodOrder(
    val orderId: String = "",
    val storeId: String = "",
    val storeName: String = "",
    val sjBusinessId: String = "",
    val sjBusinessMobile: String = "",
    var status: Int = 0,
    var statusName: String = "",
    val createTime: String = "",
    val redAmount: Double = 0.0,
    val quantity: Int = 0,
    val amount: Double = 0.0,
    val itemList: List<FoodOrderGoodsItem> = listOf(),
    val writeOffCode: String = ""
)

data class FoodOrderGoodsItem(
    val goodsId: String = "",
    val goodsSkuId: String = "",
    val goodsName: String = "",
    val resource: String = ""
)
