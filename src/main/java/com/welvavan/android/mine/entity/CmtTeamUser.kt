package com.welvavan.android.mine.entity

/**
 * @description 合作用户信息
 */
data class CmtTeamUser(
    val avatar: String = "",
    val email: String = "",
    val id: String = "",
    val mobile: String = "",
    val nickname: String = "",
    val password: String = "",
    val sex: Int = 0,
    val username: String = ""
)
