package com.welvavan.android.home.entity

/**
 * A slideshow advert; adType says what targetId opens (2 goods, 4 store, 6 ticket, 8 消费宝).
 */
data class StoreSixTop(
    val id: String = "",
    val imgPic: String = "",
    val adType: Int = 0,
    val targetId: String = "",
    val storeId: String = "",
    val businessId: String = "",
    val businessMobile: String = "",
    val entGoodsEtId: String = "",
    val entGoodsSjBusinessMobile: String = "",
)
