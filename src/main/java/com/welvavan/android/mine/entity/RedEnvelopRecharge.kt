package com.welvavan.android.mine.entity

/**
 * A red-envelope recharge on offer. id is the SKU id; a recharge order sends it with the goods id
 * and the business's mobile.
 */
data class RedEnvelopRecharge(
    val id: String = "",
    val sjGoodsId: String = "",
    val sjBusinessMobile: String = ""
)
