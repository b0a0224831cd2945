/*
 * Plain record of a store's goods listing, in which only subTitle may be null.
 */
package com.welvavan.android.food.entity

data class StoreConsumerPacking(
        val id: String,
        val goodsName: String,
        val description: String,
        val sjBusinessMobile: String,
        val storeId: String,
        val subTitle: String? = null
)
