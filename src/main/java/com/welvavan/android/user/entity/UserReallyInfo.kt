package com.welvavan.android.user.entity

/**
 * 实名认证信息 (主播身份证)
 */
data class UserReallyInfo(
    var id: String? = null,
    var name: String? = null,
    var sex: Int? = null,
    var nation: String? = null,
    var birthday: String? = null,
    var address: String? = null,
    var idCardNumber: String? = null,
    var idCardIndate: String? = null,
    var idCardFront: String? = null,
    var idCardBack: String? = null,
)
