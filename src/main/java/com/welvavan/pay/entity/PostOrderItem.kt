/*
 * Immutable value holder whose thirteen properties all default to an empty string or zero.
 */
package com.welvavan.pay.entity

/**
 * Because every parameter has a default, an empty constructor exists; change fields through
 * copy().
 */
data class PostOrderItem(
    val businessId: String = "",
    val businessMobile: String = "",
    val quantity: Int = 0,
    val skuId: String = "",
    val goodsId: String = "",
    val goodsType: Int = 0,
    val actionType: Int = 0,
    val shareSourceId: String = "",
    val cushionOrderId: String = "",
    val shareSourceType: String = "",
    val liveId: String = "",
    val roomId: String = "",
    val anchorId: String = "",

    )
