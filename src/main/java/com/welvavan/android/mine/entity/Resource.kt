package com.welvavan.android.mine.entity

/**
 * 商品的一张图片
 */
data class Resource(val resource: String = "")
