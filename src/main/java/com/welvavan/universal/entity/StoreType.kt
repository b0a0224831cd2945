/*
 * Each entry pairs an integer code, a short lowercase name and a Chinese label; the codes run 0 to
 * 4 in declaration order.
 */
package com.welvavan.universal.entity

enum class StoreType(val type: Int,
                     val typeName: String,
                     val typeTips: String) {
    ONLINE(0, "online", "线上店铺"),
    OFFLINE(1, "offline", "线下门店"),
    TICKET(2, "ticket", "门票(演唱会/体育赛事)"),
    RESTAURANT(3, "restaurant", "餐饮"),
    HOTEL(4, "hotel", "酒店")
}
