/*
 * Payment request kinds, each with a numeric id and description; ids skip values (0, 1, 11, 21,
 * 60, 80, 81), so ordinal matches typeId only for the first two entries.
 */
package com.welvavan.pay.entity

enum class PayType(val typeId: Int, val typeName: String = "") {
    NORMAL(0, "普通支付请求方式"),

    /**
     *  票档商品支付
     */
    Ticket_Gradle(1, "票档商品支付请求"),

    /**
     * 垫商团商品支付
     */
    Cushion_Merchant_TEAM(11, "垫商团商品支付请求"),

    /**
     * 垫商红包商品支付
     */
    Cushion_Merchant_Red(21, "垫商红包商品支付请求"),

    /**
     * 万人团团奖支付请求
     */
    Group_Lottery_PAY(60, "万人团团奖支付请求"),

    /**
     * 垫商抢垫
     */
    Cushion_Merchant(80, "垫商抢垫"),

    /**
     * 垫商分享抢垫
     */
    Cushion_Merchant_Share(81, "垫商分享下级抢垫"),
}
