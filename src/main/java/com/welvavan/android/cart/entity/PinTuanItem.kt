/*
 * Each user entry carries only a head field; users defaults to an empty list and num to 0.
 */
package com.welvavan.android.cart.entity

/**
 * 正在拼团的团：发起人、团号、人数和已参团用户头像
 */
data class PinTuanItem(
    val skuId: String = "",
    val puserId: String = "",
    val groupNum: String = "",
    val num: Int = 0,
    val users: List<PinTuanUser> = emptyList()
) {
    data class PinTuanUser(val head: String = "")
}
