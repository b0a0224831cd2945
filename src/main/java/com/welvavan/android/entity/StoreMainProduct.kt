/*
 * Product item parsed from JSON with Gson; the SerializedName annotations rename the keys thumb,
 * goodsName and sales to logo, name and saleNumber.
 */
package com.welvavan.android.entity

import com.welvavan.universal.entity.GoodsActionType
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing fields get these values; actionType falls back to the
 * BUY_PROFIT type code.
 */
data class StoreMainProduct(
    @SerializedName("thumb")
    val logo:String?="",
    /**
     * 商品名称
     */
    @SerializedName("goodsName")
    val name:String="",
    val actionType:Int= GoodsActionType.BUY_PROFIT.type,
    val goodsType:Int=0,
    val price: Double = 0.0,
    @SerializedName("sales")
    val saleNumber:Int?=0,
    val cushionNumber:Int?=0,
    /**
     * 批发部手机号
     */
    val sjBusinessMobile:String="",
    /**
     * 店铺ID
     */
    val storeId:String="",
    /**
     * 商品ID
     */
    val id:String="",
    val redEnvelopeStr:String?="",
)
