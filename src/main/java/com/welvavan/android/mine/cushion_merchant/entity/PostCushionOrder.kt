/*
 * One order within PostCreateCushionOrder's orderList, carrying PostOrderItem lines and a
 * PostShipping value.
 */
package com.welvavan.android.mine.cushion_merchant.entity

import com.welvavan.pay.entity.PostShipping

/**
 * Every argument is optional, and the shipping default is evaluated again on each construction, so
 * each instance gets its own PostShipping().
 */
data class PostCushionOrder(
    val businessId: String = "",
    val businessMobile: String = "",
    val delivered: Boolean = false,
    val orderItems: List<PostOrderItem> = listOf(),
    val receiverId: Int = 0,
    val shipping: PostShipping = PostShipping(),
    val storeId: String = "",
    val type: Int = 0,
    val padId: String = "",
    val padOrderId: String = "",
)
