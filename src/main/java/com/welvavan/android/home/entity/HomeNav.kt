package com.welvavan.android.home.entity

//首页台  - 左右导航
data class HomeNav(val icon : String = "",
                   val id : String = "",
                   val name : String = ""
)
