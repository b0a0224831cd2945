package com.welvavan.android.mine.entity

/**
 * One row of the red-envelope consumption records; typeStr is shown as the row's type.
 */
data class ResRedEnvelopRecord(
    val typeStr: String = "",
    val amount: Double = 0.0,
    val createTime: String = ""
)
