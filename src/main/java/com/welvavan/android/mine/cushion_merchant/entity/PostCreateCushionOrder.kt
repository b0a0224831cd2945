/*
 * Immutable payload grouping several PostCushionOrder entries; every field has a default, so
 * partial construction compiles.
 */
package com.welvavan.android.mine.cushion_merchant.entity

data class PostCreateCushionOrder(
    val businessId: String="",
    val businessMobile: String="",
    val orderList: List<PostCushionOrder> = listOf(),
    val type: Int=0,
    val explains: String="",
    val cashTemporaryId: String = "",
)
