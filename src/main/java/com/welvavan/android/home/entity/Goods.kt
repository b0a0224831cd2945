package com.welvavan.android.home.entity

/**
 * A goods item of the home page's featured lists and a shop's promoted goods.
 */
data class Goods(
    val id: String = "",
    val goodsName: String = "",
    val thumb: String = "",
    val price: String = "0",
    val sales: Int = 0,
    val paddleVolume: Int = 0,
    val actionType: Int = 0,
    val redEnvelopeStr: String = "",
    val sjBusinessMobile: String = "",
    val storeId: String = "",
)
