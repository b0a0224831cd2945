/*
 * Gson reads a category record into this class, mapping memo to description and explains to
 * identification; every field defaults to an empty string.
 */
package com.welvavan.android.mine.entity

import com.google.gson.annotations.SerializedName

data class CushionMerchantCushionCategory(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("memo")
    val description: String = "",
    @SerializedName("explains")
    val identification: String = ""
) {
    /**
     * The companion holds two fixed string values, CashCoupon and Tickets.
     */
    companion object {
        const val CashCoupon = "cashCoupon"

        const val Tickets = "tickets"
    }
}
