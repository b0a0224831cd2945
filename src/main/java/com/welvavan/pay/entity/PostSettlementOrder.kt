/*
 * Immutable value holder whose seven properties default to empty strings or zero.
 */
package com.welvavan.pay.entity

data class PostSettlementOrder(
    val businessId: String = "",
    val businessMobile: String = "",
    val goodsId: String = "",
    val quantity: Int = 0,
    val skuId: String = "",
    val storeId: String = "",
    val type: Int = 0
)
