/*
 * Bundles stay dates, goods and SKU ids, quantity, guest and business contacts, plus optional
 * share and live-room fields, for creating an order.
 */
package com.welvavan.android.hotel.entity

/**
 * Ten parameters are required; shareSourceType defaults to "10" and, as the only var, can be
 * reassigned after construction.
 */
data class PostCreateOrder(val checkInDate: String,
                           val checkOutDate: String,
                           val goodsId: String,
                           val skuId: String,
                           val quantity: Int,
                           val reservationMobile: String,
                           val reservationName: String,
                           val sjBusinessId: String,
                           val sjBusinessMobile: String,
                           val storeId: String,
                           var shareSourceType: String = "10",
                           val shareUserId: String = "",
                           val cushionOrderId: String = "",

                           val liveId: String = "",//   直播间id
                           val roomId: String = "",//  直播间房间号
                           val anchorId: String = "",// 来自播 播主id
)
