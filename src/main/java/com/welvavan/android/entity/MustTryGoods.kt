/*
 * Immutable holder for one featured goods item's name, image, prices, slogans and contact numbers.
 */
package com.welvavan.android.entity

/**
 * All fields have defaults, so MustTryGoods() can be built with no arguments, giving zero prices
 * and an empty slogan list.
 */
data class MustTryGoods(val sjBusinessMobile: String = "",//商户电话哦
                        val goodsId: String = "",//魔方id
                        val goodsName: String = "",//商品名
                        val resource: String = "",//图片
                        val price: Double = 0.00,//现价
                        val orPrice: Double = 0.00,//原价
                        val content: List<String> = arrayListOf(),//宣传语
                        val phoneNumber: String = ""
)
