package com.welvavan.android.mine.entity

/**
 * Detail of an online order (getOnlineOrderInfo).
 */
data class OrderDetailOnline(
    val orderNo: String = "",// 订单编号
    val status: Int = 0,// 订单状态
    val statusName: String = "",
    val statusTipsName: String = "",// 状态说明
    /**
     * Drawable resource shown left of the status name; 0 shows none.
     */
    val statusImg: Int = 0,
    val storeId: String = "",
    val storeName: String = "",
    val mobile: String? = "",// 客服电话
    val goodsInfo: List<OrderDetailGoodsInfo> = emptyList(),
    val amountPayable: Double = 0.0,// 付款金额，退款时为退款金额
    val redPacket: String = "",// 赚取或扣除的红包
    val paymentMethod: String = "",
    val createTime: String = "",
    val consignee: String = "",// 收货人
    val userMobile: String? = "",// 收货人电话
    val address: String = ""
)
