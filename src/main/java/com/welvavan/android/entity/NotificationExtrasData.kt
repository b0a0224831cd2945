/*
 * Carries a notification's action name and an optional, nullable data string, plus one known
 * action constant.
 */
package com.welvavan.android.entity

data class NotificationExtrasData(
    val action: String = "",
    val data: String? = ""
) {
    companion object {
        //0元团团返利
        const val action_tuantuan = "tuantuan_award"
    }
}
