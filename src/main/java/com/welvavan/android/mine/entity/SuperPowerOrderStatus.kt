/*
 * Three order states, each paired with its integer status code.
 */
package com.welvavan.android.mine.entity

/**
 * 云仓订单状态：进行中、已完成、售后（code 即列表请求的 status）
 */
enum class SuperPowerOrderStatus(val code: Int) {
    ING(1),
    COMPLETED(2),
    AFTER_SALE(3)
}
