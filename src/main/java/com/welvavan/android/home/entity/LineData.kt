package com.welvavan.android.home.entity

//首页台 - 货源列表
data class LineData(
    val discountBuyList : List<Goods> = listOf(),
    val freeBuyList : List<Goods> = listOf(),
    val superDiscountBuyList : List<Goods> = listOf(),
    val superFreeBuyList : List<Goods> = listOf(),
)
