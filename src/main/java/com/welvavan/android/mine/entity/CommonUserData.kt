/*
 * Holds fixed menu entry lists for the user page: order entries, live-video entries and
 * common-function entries. Each entry pairs a string id with a drawable resource and a display
 * label. Order and live entries also carry a type code from OrderType or GoodsType, and every live
 * entry uses GoodsType.ONLINE.
 */
package com.welvavan.android.mine.entity

import com.welvavan.android.mine.R
import com.welvavan.pay.entity.OrderType
import com.welvavan.universal.entity.GoodsType

/**
 * As a Kotlin object, its lists are created once and shared by every caller, and since they are
 * ArrayLists a change made by one caller is seen by all.
 */
object CommonUserData {
    /**
     * Seven order entries in display order; ticketsOrder alone passes an extra false while the
     * rest take OrderUserItem's default, and ticketsOrder and TicketOrder share one icon.
     */
    val orderUserItems = arrayListOf(
        OrderUserItem(
            "onlineOrder",
            OrderType.ONLINE.type,
            R.drawable.ic_mine_order_1,
            "商城订单"
        ),
        OrderUserItem(
            "offlineOrder",
            OrderType.OFFLINE.type,
            R.drawable.ic_mine_order_2,
            "商圈订单"
        ),
        OrderUserItem(
            "SuperPowerOrder",
            OrderType.SuperPower.type,
            R.drawable.ic_mine_order_6,
            "我的云仓"
        ),
        OrderUserItem(
            "ticketsOrder",
            OrderType.TICKETS.type,
            R.drawable.ic_mine_order_3,
            "我的票夹",
            false
        ),
        OrderUserItem(
            "hotelOrder",
            OrderType.HOTEL.type,
            R.drawable.ic_mine_order_5,
            "酒店订单"
        ),
        OrderUserItem(
            "FoodOrder",
            OrderType.FOOD.type,
            R.drawable.ic_mine_order_7,
            "餐饮订单"
        ),
        OrderUserItem(
            "TicketOrder",
            OrderType.TICKET.type,
            R.drawable.ic_mine_order_3,
            "门票订单"
        )
    )


    /**
     * 我的直播
     */
    val liveItems = arrayListOf(
        OrderUserItem(
            "livePostVideo",
            GoodsType.ONLINE.type,
            R.drawable.ic_mine_live_post_video,
            "发布视频"
        ),
        OrderUserItem(
            "liveMyVideos",
            GoodsType.ONLINE.type,
            R.drawable.ic_mine_live_videos,
            "我的视频"
        ),
        OrderUserItem(
            "liveOpenLive",
            GoodsType.ONLINE.type,
            R.drawable.ic_mine_live_open,
            "我要开播"
        )
    )

    /**
     * 常用功能
     */
    val commonUserItems = arrayListOf(
        CommonUserItem("enterShop", R.drawable.ic_mine_common_use_shop, "商家入驻"),
        CommonUserItem("bankCard", R.drawable.ic_mine_common_use_card, "银行卡"),
        CommonUserItem("shippingAddress", R.drawable.ic_mine_common_use_address, "收货地址"),
        CommonUserItem("vcr", R.drawable.ic_mine_common_use_vcr, "VCR推广"),
        CommonUserItem("setting", R.drawable.ic_mine_common_use_setting, "设置")
    )
}
