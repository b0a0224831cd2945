package com.welvavan.universal.entity

/**
 * Goods types by their goodsType code. Only XIAO_FEI_BAO is declared, for OrderItem.isXiaoFeiBao;
 * its code is not known yet, so -1 stands in and matches no order.
 */
enum class GoodsType(val type: Int) {
    XIAO_FEI_BAO(-1),
    HOTEL(4)
}
