/*
 * Immutable record whose fields all default to empty or zero values.
 */
package com.welvavan.android.home.entity

data class BangDan(
    val name: String = "",
    val headImg: String = "",
    val headId: Int = 0,
    val popularity: String = ""//人气
)
