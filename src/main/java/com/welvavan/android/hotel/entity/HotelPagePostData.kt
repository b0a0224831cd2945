package com.welvavan.android.hotel.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 打开酒店主页所需的门店信息，以 Parcelable（extra "item"）或 JSON（路由参数 jsonStr）传入
 */
@Parcelize
data class HotelPagePostData(
    val storeId: String = "",
    val sjBusinessMobile: String = "",
    val sjBusinessId: String = ""
) : Parcelable
