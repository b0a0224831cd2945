/*
 * Carries a hotel's descriptive and contact text as read-only strings.
 */
package com.welvavan.android.hotel.entity

/**
 * Each field defaults to an empty string, allowing a no-argument instance.
 */
data class HotelTop(val address: String = "",
                    val id: String = "",
                    val introduction: String = "",
                    val lat: String = "",
                    val lng: String = "",
                    val logo: String = "",
                    val memo: String = "",
                    val mobile: String = "",
                    val name: String = "")
