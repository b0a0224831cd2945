/*
 * Mutable goods record filled by Gson. SerializedName maps JSON keys such as shopPrice onto
 * properties with other names. Because the class has a no-argument constructor, the initial values
 * stay for any key the JSON lacks.
 */
package com.welvavan.android.mine.entity

import com.google.gson.annotations.SerializedName

class SuperPowerGoods {
    /**
     * Properties without an annotation, like this one, bind to JSON keys with the same name.
     */
    var sjGoodsId = ""//商品ID

    var sjBusinessMobile = ""//商家手机号

    var storeId = ""//店铺ID

    var skuId = ""//出售商品时指定的规格ID

    @SerializedName(value = "shopPicture")
    var headImg = ""//商品头像图

    @SerializedName(value = "shopName")
    var name = ""//商品名称

    @SerializedName(value = "shopSalesVolume")
    var saleNumber = 0 //已售数量

    @SerializedName(value = "shopPrice")
    var price = 0.00//售价

    @SerializedName(value = "paddleVolume")
    var cushionNumber = 0 //垫货数量

    var cushionMoney = 0.00//垫货成本

    @SerializedName(value = "redEnvelopeEarn")
    var earnMoney = 0.00 //预计返利

    var typeName = "超团购"//模式名称

    var shopRedEnvelope = "100%"//购物抽成

    var redEnvelopeStr: String? = ""

    @SerializedName(value = "redEnvelopeCushion")
    var redEnvelopeCushion = 0.00//实际垫付累计返利

    @SerializedName(value = "groupCycle")
    var statisticsWaiteDay = 10 //结算周期

    var groupPerson = 3 //拼团人数
}
