/*
 * Immutable holder for one featured store's name, ids, logo, monthly sales and contact numbers.
 */
package com.welvavan.android.entity

/**
 * All fields have defaults, so MustTryStore() can be built with no arguments; sales starts at 0.
 */
data class MustTryStore(val name: String = "",//店铺名
                        val storeId: String = "",//魔方展示店铺id
                        val sjBusinessMobile: String = "",//商户电话
                        val sjBusinessId: String = "",//商户id
                        val logo: String = "",//图片
                        val sales: Int = 0,//月售
                        val phoneNumber: String = ""
)
