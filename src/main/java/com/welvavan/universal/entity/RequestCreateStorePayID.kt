package com.welvavan.universal.entity

/**
 * The body of a store bill order ("门店买单"): the amount typed and the store it is paid to.
 */
data class RequestCreateStorePayID(
    val amount: String,
    val sjBusinessId: String,
    val sjBusinessMobile: String,
    val storeId: String,
    val storeName: String
)
