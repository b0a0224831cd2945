/*
 * Search request for a position; the paging, actionType and query fields sit in the body, so
 * equals and copy ignore them.
 */
package com.welvavan.android.food.entity

/**
 * 美食首页搜索的请求体；actionType 5 搜店铺，其余搜商品
 */
data class PostSearch(val lat: String, val lng: String) {
    var pageNo: Int = 1
    var pageSize: Int = 5
    var actionType: Int = 5
    var queryName: String = ""
}
