/*
 * Holds a contest's text and time fields as strings, each defaulting to empty.
 */
package com.welvavan.android.entity

data class Contest(
    val cover: String = "",
    val endTime: String = "",
    val id: String = "",
    val memo: String = "",
    val name: String = "",
    val startTime: String = "",
    val subTitle: String = "",
    val title: String = "",
    val etId: String = ""
)
