package com.welvavan.android.live.entity

/** 搜索到的商品 */
data class SearchResult(
    var goodsId: String = "",
    var goodsName: String = "",
    var resource: String = "",
    var price: Double = 0.0,
)
