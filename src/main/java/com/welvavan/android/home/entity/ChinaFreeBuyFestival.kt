/*
 * Immutable record; only videoUrl is nullable, though it defaults to empty.
 */
package com.welvavan.android.home.entity

data class ChinaFreeBuyFestival(
    val title: String = "",
    val imgPic: String = "",
    val videoUrl: String? = "",
    val ing: Boolean = false,  // 是否进行中
    val statusName: String = ""  // 状态名
)
