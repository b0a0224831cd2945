/*
 * Holds one goods entry with prices, stock and resources, with parent linking it to a share item
 * and amount counting how many are selected.
 */
package com.welvavan.android.mine.entity

//商品信息
data class CushionMerchantGoods(
    val id: String = "",
    val sjBusinessMobile: String = "",
    val businessId: String = "",//供货商id
    val saleType : Int = 0,//售货类型
    val actionType: Int = 0,
    val storeId: String = "",
    val storeName: String = "",
    val goodsType: Int = 0,
    val goodsName: String = "",
    val subTitle: String = "",
    val settlementDiscount: Double = 0.0,
    val price: Double = 0.0,
    val settlementPrice: Double = 0.0,
    val originalPrice: Double = 0.0,
    val stock: Int = 0,


    val resources: List<Resource> = listOf(),


    //连接用
    var parent: CushionMerchantShareItem? = null,

    //选中的数量
    var amount: Int = 0

    ){
    /**
     * Reads share from parent, giving 0 while parent is null.
     */
    val share: Int
        get() = parent?.share ?: 0
    /**
     * Takes the first resource's value, or an empty string when resources is empty.
     */
    val thumb: String
        get() = resources.getOrNull(0)?.resource ?: ""
}
