/*
 * Paged store-search request with coordinates as strings; Gson writes searchContent as queryName,
 * and defaults give page 1 of size 10.
 */
package com.welvavan.android.home.entity

import com.google.gson.annotations.SerializedName

data class PostSearchStore(
    var pageNo: Int = 1,
    var pageSize: Int = 10,
    @SerializedName(value = "queryName")
    var searchContent: String = "",
    var lng: String = "",
    var lat: String = "",
    var sort: String = "0",
    var storeType: Int = 0
)
