/*
 * Holds a goods id and business mobile for a banner entry.
 */
package com.welvavan.universal.entity

data class BannerDataGoods(
    val goodsId:String = "",
    val businessMobile:String = ""
)
