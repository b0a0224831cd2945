/*
 * cheked sits outside the constructor, so equals, hashCode and copy ignore it.
 */
package com.welvavan.pay.entity

data class BankCard(
        val id: String = "",
        val bankName: String = "",
        val number: String = ""
) {
        var cheked: Boolean = false
}
