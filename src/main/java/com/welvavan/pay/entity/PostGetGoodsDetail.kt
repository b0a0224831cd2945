package com.welvavan.pay.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 商品详情请求参数；作为 Intent 参数传给一键购买/规格页面
 */
@Parcelize
data class PostGetGoodsDetail(
    val goodsId: String = "",
    val businessMobile: String = "",
    val storeId: String? = null
) : Parcelable
