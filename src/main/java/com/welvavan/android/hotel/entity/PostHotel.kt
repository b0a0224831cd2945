/*
 * Pairs stay dates with business and store identifiers; all five fields are required.
 */
package com.welvavan.android.hotel.entity

data class PostHotel(val checkInDate: String,
                    val checkOutDate: String,
                    val sjBusinessId: String,
                    val sjBusinessMobile: String,
                    val storeId: String
)
