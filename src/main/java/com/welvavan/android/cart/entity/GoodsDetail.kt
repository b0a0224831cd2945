/*
 * Holds one product's detail data, mostly as strings that default to empty, for use in views.
 * selectedSku and specificationClassifications sit in the class body, not the constructor, so
 * equals, hashCode, toString and copy ignore them. A copy() starts them over as null and an empty
 * list. The read-only properties below turn the numeric actionType and goodsType codes into
 * Chinese labels. firstImgUrl uses a non-empty thumb, then the first slider image, then an empty
 * string.
 */
package com.welvavan.android.cart.entity

import com.welvavan.android.food.entity.SpecificationClassification

/**
 * 商品详情 视图对象
 */
data class GoodsDetail(
    var actionType: Int = 0,// 活动类型(0:购划算;1:购免送;2:超划算;3:超免送;4:超团购)
    val annualHits: String? = "",// 年点击数
    val annualSales: String? = "",// 年销量
    val caption: String = "", // 商品简介
    val categoryId: String = "",// 所属分类主键Id
    val categoryName: String = "",// 所属分类名称
    val content: String = "",// 商品详情内容
    val dailyHits: String? = "",// 日点击数
    val dailySales: String? = "",// 日销量
    val description: String = "",// 商品备注/页面描述
    val freeShippingStatus: Boolean = false,// 是否包邮
    val freight: String? = "",// 邮费
    val goodsName: String = "",// 商品名称
    val goodsScore: String? = "",// 总评分
    val goodsType: Int = 0,// 商品类型: 0:普通商品;1:兑换商品;2:赠品
    val hits: String? = "",// 总点击量
    val id: String = "",// 主键Id
    val monthlyHits: String? = "",// 月点击数
    val monthlySales: String? = "",// 月销量
    val mobile: String? = "",// 电话
    val orders: Int = 0,// 下单状态
    val originalPrice: String = "",// 原价
    val postScore: String? = "",// 发货速度
    val price: String = "", // 售价
    val redEnvelop: String = "",// 此商品可获得的店铺券对应的主键ID
    val sales: String? = "",// 总销量
    val score: String? = "",// 综合评分
    val scoreCount: String? = "",// 评价数
    val serviceScore: String? = "",// 服务满意度
    val settlementDiscount: String = "",// 代金券金额
    val settlementPrice: String? = "",// 实际结算价
    val sjBusinessMobile: String = "",// 售卖商品的商家的预留电话
    val sjBusinessId: String = "",// 售卖商品的商家id
    val sliders: List<String>? = emptyList(),// 详情图
    val specificationItems: String = "",// 同一类商品从属关系商品ID
    val stock: Int = 0, // 库存
    val storeCategoryIds: String? = "",// 商家分类ID
    val storeCategoryNames: String? = "",// 商家分类名称
    val storeId: String = "",// 所属门店主键Id
    val storeLogo: String = "",// 门店Logo
    val storeName: String = "",// 门店名称
    val skus: List<GoodsSku> = emptyList(),
    val subTitle: String = "",// 副标题
    val thumb: String? = "",// 图片
    val unit: String = "",// 商品单位
    val video: String? = "",// 商品视频链接
    val weight: String = ""// 商品重量
) {
    /**
     * 选中商品规格
     */
    var selectedSku: GoodsSku? = null

    /**
     * 规格分类
     */
    var specificationClassifications: List<SpecificationClassification> = ArrayList()

    /**
     * 获取列表图片Url
     */
    val firstImgUrl: String
        get() = thumb?.ifEmpty { null } ?: sliders?.getOrNull(0) ?: ""

    /**
     * 获取活动类型 (0:购划算;1:购免送;2:超划算;3:超免送;4:超团购)
     */
    fun getActionType(typeName: String): Int =
        when (typeName) {
            "购划算" -> 0
            "购免送" -> 1
            "超划算" -> 2
            "超免送" -> 3
            "超团购" -> 4
            else -> 0
        }

    // Reverses getActionType for codes 0 to 4, using the same five names. Other codes give an
    // empty string, but getActionType maps any unknown name, the empty string included, to 0. So
    // actionType 7 gives "" here, and passing that back to getActionType yields 0, which is "购划算".
    val actionTypeName: String
        get() =
            when (actionType) {
                0 -> "购划算"
                1 -> "购免送"
                2 -> "超划算"
                3 -> "超免送"
                4 -> "超团购"
                else -> ""
            }

    // Reads the same goodsType code as goodsTypeName below, but with a different set of labels.
    // For example, goodsType 1 gives "兑换商品" here and "线下门店" there.
    val goodsSaleType: String
        get() =
            when (goodsType) {
                0 -> "普通商品"
                1 -> "兑换商品"
                2 -> "赠品"
                else -> ""
            }

    // 商品类型: 0:线上店铺;1:线下门店; 2:门票（演唱会/体育赛事）
    val goodsTypeName: String
        get() =
            when (goodsType) {
                // Any goodsType other than 0, 1 or 2, such as a negative code, gives an empty
                // string here, just as it does in goodsSaleType.
                0 -> "线上店铺"
                1 -> "线下门店"
                2 -> "门票(演唱会/体育赛事)"
                else -> ""
            }
}
