package com.welvavan.android.mine.entity

/**
 * 线上订单状态
 */
enum class MyOnlineOrderStatus(val status: Int) {
    UNPAID(0), // 待付款
    SHIPPED(3), // 待收货
    RECEIVED(4), // 已收货
    COMPLETED(5), // 已完成
    CANCELED(6), // 已取消
    RETURN_HOSPITALITY_AUDIT(7), // 退款审核中
    REJECT_FUNDED(8), // 退款被驳回
    REFUNDED(10), // 已退款
}
