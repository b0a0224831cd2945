/*
 * Maps each order kind to the integer code passed between screens, for example
 * FRIEND_PAY_FOR_ANOTHER to 100, along with a display name. The codes are not contiguous.
 */
package com.welvavan.pay.entity

enum class OrderType(val type: Int, val typeName: String) {
    ONLINE(0, "商城订单-线上订单"),
    OFFLINE(1, "商圈订单-线下订单"),
    Red_Envelop_Recharge(99, "红包充值"),
    FRIEND_PAY_FOR_ANOTHER(100, "朋友代付"),
    CREATE_PAY_FOR_ANOTHER(101, "部分代付"),
    HOTEL(102, "酒店订单"),
    CAR(103, "购车订单"),
    TICKETS(104, "我的票夹"),
    SuperPower(105, "超能力订单-垫商订单-我的云仓"),
    StorePayTheBill(106, "门店买单"),
    FOOD(110, "美食订单"),
    TICKET(111, "门票订单");

}
