/*
 * Pairs a store order ID with an invite code that may be null.
 */
package com.welvavan.android.user.entity

data class ShareCushionMerchantOrder(
    val orderId : String = "", //门店订单ID
    val inviteCode : String? = "", //邀请码
)
