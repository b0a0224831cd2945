package com.welvavan.android.entity

/**
 * One question of the registration form, the hint shown under it and the user's answer.
 */
data class StarAuditionsQA(
    val question: String = "",
    val hint: String = "",
    var answer: String = ""
)
