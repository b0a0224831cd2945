/*
 * Carries a short video id and an optional invite code, both empty by default.
 */
package com.welvavan.android.user.entity

data class ShareVideoShort(
        val id: String = "",
        val inviteCode: String? = ""
)
