package com.welvavan.android.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A super-power order in the user's cloud warehouse: how many pieces it holds, has sold and has
 * left. orderType 3 is shared as super free, any other as super bargains. Passed to the detail
 * screen as an extra.
 */
@Parcelize
data class SuperPowerOrder(
    val orderId: String = "",
    val orderType: Int = 0,
    val statusName: String = "",
    val orderTime: String = "",
    val payType: String = "",// 支付方式
    val storeId: String = "",
    val storeName: String = "",
    val sjGoodsId: String = "",
    val skuId: String = "",
    val sjBusinessMobile: String = "",
    val businessMobile: String = "",// 商家电话
    val shopName: String = "",// 商品名称
    val shopPicture: String = "",
    val shopPrice: String = "",
    val piece: Int = 0,// 云仓共计件数
    val sellPiece: Int = 0,// 已售出件数
    val remainPiece: Int = 0// 剩余件数
) : Parcelable
