package com.welvavan.android.mine.entity

/**
 * Detail of an offline order (getOfflineOrderInfo).
 */
data class OrderDetailOffline(
    val orderNo: String = "",// 订单编号
    val statusName: String = "",
    val storeName: String = "",
    val mobile: String? = "",// 商家电话
    val goodsInfo: List<OrderDetailGoodsInfo> = emptyList(),
    val amountPayable: Double = 0.0,// 付款金额
    val paymentMethod: String = "",
    val createTime: String = "",
    val writeOffCode: String = ""// 核销码
)
