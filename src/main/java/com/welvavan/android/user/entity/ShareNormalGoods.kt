package com.welvavan.android.user.entity

/** A shared goods, the JSON of a NORMAL_GOODS share. */
data class ShareNormalGoods(
    val goodsId: String = "",
    val businessMobile: String = "",
    val storeId: String = "",
    val skuId: String = "",
    val inviteCode: String = ""
)
