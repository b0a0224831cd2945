package com.welvavan.android.mine.entity

data class StoreRevenue(
    val address: String = "",// 地址
    val businessScope: String = "",// 经营范围
    val commission: String = "",// 佣金
    val createTime: String = "",// 创建时间
    val groupByTime: String = "",// 汇总后记录时间
    val storeId: String = "",// 店铺id
    val storeName: String = ""// 店铺名称
)
