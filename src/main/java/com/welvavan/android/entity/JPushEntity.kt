package com.welvavan.android.entity

/**
 * A JPush custom message: type says what it carries ("store_earnings", "lottery_win").
 */
data class JPushEntity(
    val type: String = ""
)
