package com.welvavan.android.home.entity

//首页台  - 左右导航
data class HomeData(val offlineNavs : List<HomeNav> = listOf(),
                    val ticketNavs : List<HomeNav> = listOf(),
                    val onlineData : LineData? = null,
                    val centerBannerData : List<CenterBanner>? = null,
                    val offlineData : LineData? = null
)
