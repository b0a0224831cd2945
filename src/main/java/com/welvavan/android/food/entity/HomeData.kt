package com.welvavan.android.food.entity

/**
 * 美食首页的导航菜单
 */
data class HomeData(
    val levelMenu: List<HomeNav> = listOf(),
    val secondaryMenu: List<HomeNav> = listOf()
)
