package com.welvavan.android.user.entity

/**
 * 分享店铺的内容，作为 CreateShare.url 的 JSON
 */
data class ShareNormalStore(
    val storeId: String = "",
    val businessId: String = "",
    val businessMobile: String = "",
    val storeType: Int = 0,
    val inviteCode: String = ""
)
