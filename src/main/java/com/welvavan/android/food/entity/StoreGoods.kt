/*
 * A store's dish with its SKU list and spec groups. typeId, typeName and number are declared in
 * the body, so they are mutable, start as empty or zero, and are left out of equals, hashCode,
 * toString and copy. A copy therefore resets number to 0.
 */
package com.welvavan.android.food.entity

/**
 * 店铺的商品（餐饮菜品）
 */
data class StoreGoods(
    val id: String = "",
    val actionType: Int = 0,
    val actionName: String = "",
    val goodsName: String = "",
    val memo: String = "",
    val price: Double = 0.0,
    val resource: String = "",
    val redEnvelope: String = "",
    val redEnvelopeStr: String? = "",
    val dailySales: Int = 0,
    val paddleVolume: Int = 0,
    val skuList: List<Sku> = listOf(),
    val specList: List<SpecificationClassification> = listOf(),
    val sjBusinessId: String = "",
    val sjBusinessMobile: String = "",
    val storeId: String = ""
) {
    var typeId: String = ""
    var typeName: String = ""
    var number: Int = 0
}
