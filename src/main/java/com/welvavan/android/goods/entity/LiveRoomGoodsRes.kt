/*
 * Groups a list of live-room goods with a goodsIds string and ids.
 */
package com.welvavan.android.goods.entity

data class LiveRoomGoodsRes(
    // 商品id 列表
    val goodsIds: String = "",
    val id: String = "",
    val list: List<LiveRoomGoods> = emptyList(),
    val userId: String = ""
)
