package com.welvavan.android.ticket.entity

/**
 * 演出场次（城市、场馆、开演时间）
 */
data class TicketSite(
    val id: String = "",
    val site: String = "",
    val city: String = "",
    val venueName: String = "",
    val startTime: String = "",
    val isFinish: Int = 0,// 0 预售中 1 已开始 2 已结束
    var isTrue: Boolean = false// 是否选中
)
