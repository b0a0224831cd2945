package com.welvavan.android.mine.entity

/**
 * Every field has a default, so Kotlin generates a no-argument constructor.
 */
data class StoreInfo(
    val address: String = "",//店铺地址
    val lat: String = "",//店铺地址-纬度
    val lng: String = "",//店铺地址-经度
    val logo: String = "",//店铺logo
    val showType: Int = 0,
    val sjBusinessId: String = "",//商家id
    val sjBusinessMobile: String = "",//商家手机号
    val storeId: String = "",//店铺id
    val storeName: String = "",//店铺名称
    val type: Int = 0 //店铺分类

)
