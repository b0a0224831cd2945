package com.welvavan.android.mine.entity

/**
 * A member the user brought in, or the user's own referrer.
 */
data class Member(
    val headImg: String = "",
    val name: String = "",
    val phone: String = "",
    val time: String = ""
)
