package com.welvavan.universal.entity

/**
 * Goods types by their goodsType code; typeName is the goodsTypeName the screens pass along.
 * XIAO_FEI_BAO (OrderItem.isXiaoFeiBao): its code is not known yet, so -1 stands in and matches no order.
 * RESTAURANT and HOTEL share the codes of their StoreType; the two cushion-merchant rob types the
 * codes of PayType.Cushion_Merchant / Cushion_Merchant_Share.
 */
enum class GoodsType(val type: Int, val typeName: String = "") {
    ONLINE(0, "线上商品"),
    OFFLINE(1, "线下商品"),
    XIAO_FEI_BAO(-1, "消费宝"),
    RESTAURANT(3, "餐饮"),
    HOTEL(4, "酒店"),
    Cushion_Merchant_Goods_Rob(80, "垫商抢垫"),
    Cushion_Merchant_Goods_Share_Rob(81, "垫商分享抢垫")
}
