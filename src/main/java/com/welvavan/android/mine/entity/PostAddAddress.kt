/*
 * Holds an address to post, with consignee, mobile and region names.
 */
package com.welvavan.android.mine.entity

/**
 * The three region names are var, so they can be set after construction.
 */
data class PostAddAddress(
    val address: String,
    val area: String,
    val consignee: String,
    val mobile: String,
    val defaulted: Boolean = false,
    val areaId: String = "123",
    var provinceName: String = "",
    var cityName: String = "",
    var districtName: String = ""
)
