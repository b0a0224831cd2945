/*
 * Enumerates share kinds, each with a numeric code from 98 to 113 (one per entry), a Chinese title
 * and default share text, which is empty for some entries. Title and text are mutable, so a change
 * made anywhere stays on that single entry for the rest of the process.
 */
package com.welvavan.android.user.entity

import com.welvavan.base.BaseApplication

enum class ShareType(val type: Int, var title: String, var shareContent: String) {
    /**
     * The app name is inserted once, when the enum class is first initialized, so later changes to
     * BaseApplication.appName do not reach these strings.
     */
    NORMAL_STORE(98, "店铺分享", "我在${BaseApplication.appName}发现了一个不错的店铺，赶快来看看吧。"),
    NORMAL_GOODS(99, "普通商品分享", ""),
    SuperPower_SuperFree(100, "超免送", ""),
    SuperPower_SuperBargains(101, "超划算", ""),
    SuperPower_SuperGroupPurchase(102, "超团购", ""),
    Friend_pay_for_another(103, "朋友代付", ""),
    National_Auditions_For_Singers(104, "全民歌星选拔赛", "我在参加${BaseApplication.appName}全民歌星选拔赛，赶快来参加吧。"),
    LIVE_ROOM(105, "直播房间", "我在${BaseApplication.appName}发现了一个有趣的主播，赶快来看看吧。"),
    VIDEO_SHORT(106, "短视频分享", ""),
    TICKET_DETAIL(107, "门票分享", "我在${BaseApplication.appName}发现了一张精彩的门票，赶快来看看吧。"),
    TICKET_ORDER_BY_INVITATION(108, "邀请下单赚门票", "我在${BaseApplication.appName}购物获取门票，赶快来看看吧。"),
    TICKET_ENTERTAINMENT(109, "门票娱乐活动分享", "我在${BaseApplication.appName}发现了一个精彩的活动，赶快来看看吧。"),
    Cushion_Merchant_Team(110, "垫商团邀请好友拼团", "我在${BaseApplication.appName}发现了一个精彩的垫商团，赶快来看看吧。"),
    Group_Red_Envelope_Vouchers(111, "万人团团奖红包券", "我在${BaseApplication.appName}发现了一个精彩的万人团团奖，赶快来看看吧。"),
    Cushion_Merchant_Goods(112, "垫商商品", "垫商分享赚佣，不限制分享次数，多分享多收益。"),
    Cushion_Merchant_Order(113, "垫商订单", "垫商分享赚佣，不限制分享次数，多分享多收益。")
}
