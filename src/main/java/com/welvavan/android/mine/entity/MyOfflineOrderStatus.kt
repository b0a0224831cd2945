package com.welvavan.android.mine.entity

/**
 * 商圈订单状态
 */
enum class MyOfflineOrderStatus(val status: Int) {
    UNPAID(0), // 待付款
    PENDING_REVIEW(1), // 待审核
    PENDING_SHIPMENT(2), // 待使用
    COMPLETED(5), // 已完成
    CANCELED(6), // 已取消
    RETURN_HOSPITALITY_AUDIT(7), // 退款审核中
    REFUNDED(10), // 已退款
}
