package com.welvavan.android.mine.entity

/**
 * 订单客户
 */
data class OrderUserItem(
    val id: String, // 客户ID
    val type: Int = 0, // 用户类型
    val img: Int, // 头像
    val name: String, // 姓名
    var show: Boolean = true, // 是否显示
)
