package com.welvavan.android.food.entity

/**
 * 商品的图文内容
 */
data class Content(
    val content: String = "",
    val resource: String = ""
)
