package com.welvavan.consume.entity

/**
 * 物流轨迹的一条
 */
data class OrderExpress(
    val time: String = "",
    val context: String = ""
)
