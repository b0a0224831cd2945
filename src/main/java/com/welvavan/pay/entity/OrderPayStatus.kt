/*
 * Statuses 1 through 5 count as paid; 0 and anything from 6 up do not.
 */
package com.welvavan.pay.entity

data class OrderPayStatus(
        val orderId: String = "",
        var status: Int = 0
) {
    fun isSuccess(): Boolean {
        return status >= 1 && status < 6
    }
}
