package com.welvavan.android.mine.entity

/**
 * A red-envelope recharge on offer. id is the SKU id; a recharge order sends it with the goods id
 * and the business's mobile. name is what the user gets, price what is paid.
 */
data class RedEnvelopRecharge(
    val id: String = "",
    val sjGoodsId: String = "",
    val sjBusinessMobile: String = "",
    val name: String = "",
    val price: Double = 0.0
)
