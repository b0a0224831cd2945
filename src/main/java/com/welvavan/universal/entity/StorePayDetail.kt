/*
 * Holds the merchant id and mobile, the store id and name, and the address as required strings
 * with no defaults, unlike StoreDetail.
 */
package com.welvavan.universal.entity

data class StorePayDetail(val sjBusinessId: String,
                          val sjBusinessMobile: String,
                          val storeId: String,
                          val storeName: String,
                          val address: String)
