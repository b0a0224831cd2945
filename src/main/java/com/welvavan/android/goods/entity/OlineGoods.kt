/*
 * Holds one goods item for Gson, whose SerializedName annotations map JSON keys such as thumb,
 * goodsName, actionType, settlementDiscount and sales onto differently named properties; since
 * every parameter has a default, Kotlin also generates a no-argument constructor.
 */
package com.welvavan.android.goods.entity

import com.google.gson.annotations.SerializedName

data class OlineGoods(
    var id:String = "1",
    var sjBusinessMobile:String = "",
    var storeId:String = "",
    @SerializedName("thumb")
    var img: String = "https://img12.360buyimg.com/n1/s450x450_jfs/t1/78627/2/24030/77034/641c10a8Fe6f45dd5/87c7b09c5646b54e.jpg",
    @SerializedName("goodsName")
    var name: String = "自然堂男士护肤品套装洁水露三件套 劲爽洗",
    @SerializedName("actionType")
    var type: Int = 0,
    var price: Float = 0F,
    val cushionNumber:kotlin.Int? = 0,
    val redPacket:String= "100",
    @SerializedName("settlementDiscount")
    val discount: Double = 0.0,
    @SerializedName("sales")
    val sell: Int? = 0,
    val redEnvelopeStr:String? = "",

)
