/*
 * Holder whose province, city and district names are var and reassignable; other fields are
 * read-only.
 */
package com.welvavan.pay.entity

data class PostShipping(
    val receivedId: String = "",
    val address: String = "",
    val area: String = "",
    val consignee: String = "",
    val mobile: String = "",
    var provinceName: String = "",
    var cityName: String = "",
    var districtName: String = ""
)
