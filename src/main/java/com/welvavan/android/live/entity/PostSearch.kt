package com.welvavan.android.live.entity

/** 搜索商品 */
data class PostSearch(
    var queryStr: String? = null,
    var pageNo: Int = 1,
    var pageSize: Int = 10,
)
