package com.welvavan.android.food.entity

/**
 * 美食首页搜索到的店铺
 */
data class HomeShop(
    val storeId: String = "",
    val sjBusinessMobile: String = "",
    val sjBusinessId: String = "",
    val logo: String = "",
    val storeName: String = "",
    val saleNumber: String? = "",
    val getDistanceStr: String = "",
    val address: String = "",
    val goodsTypeList: List<HomeGoods>? = listOf()
)
