/*
 * Nearby store entry read from JSON; Gson fills saleNumber from the sales key.
 */
package com.welvavan.android.entity

import com.google.gson.annotations.SerializedName

/**
 * storeId has no default, so Kotlin callers must always supply it.
 */
data class StoreNearby (
    val logo: String="",
    /**
     * 店铺ID
     */
    val storeId: String,
    /**
     * 店铺名称
     */
    val name: String="",

    val sjBusinessId:String = "",

    val sjBusinessMobile: String = "",
    /**
     * 销量
     */
    @SerializedName("sales")
    val saleNumber: Int? = 0,
    val distance: String = ""
)
