/*
 * Paged goods-search request body; Gson sends searchContent under the JSON key queryName.
 */
package com.welvavan.android.home.entity

import com.google.gson.annotations.SerializedName

data class PostSearchGoods(
    var pageNo: Int,
    val pageSize: Int,
    @SerializedName(value = "queryName")
    var searchContent: String,
    var sort: String = "",
    var goodsType: String = "",
    var type: String = ""
)
