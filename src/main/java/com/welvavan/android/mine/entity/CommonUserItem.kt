package com.welvavan.android.mine.entity

/**
 * @description 功能
 */
data class CommonUserItem(
    val id: String = "",
    val img: Int,
    val name: String
)
