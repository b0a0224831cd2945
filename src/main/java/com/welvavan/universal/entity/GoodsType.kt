package com.welvavan.universal.entity

/**
 * Goods types by their goodsType code. XIAO_FEI_BAO (OrderItem.isXiaoFeiBao):
 * its code is not known yet, so -1 stands in and matches no order.
 */
enum class GoodsType(val type: Int) {
    ONLINE(0),
    OFFLINE(1),
    XIAO_FEI_BAO(-1),
    HOTEL(4)
}
