/*
 * Invite code and its QR image, each defaulting to empty strings.
 */
package com.welvavan.android.user.entity

data class InviteCodeEntity(
    val inviteCode: String = "", // 邀请码
    val inviteQrcodeImg: String = "" // 邀请二维码
)
