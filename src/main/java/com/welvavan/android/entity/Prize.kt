package com.welvavan.android.entity

/**
 * 奖品
 */
data class Prize(
    val img: String? = "",
    val name: String = "",
    val price: Double = 0.0
)
