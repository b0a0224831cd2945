/*
 * Order response fields for YinSheng payment, all kept as strings that default to empty.
 */
package com.welvavan.pay.entity

data class PayYinShengOrderResponse(
    val subCode: String = "",
    val subMsg: String = "",
    val requestNo: String = "",
    val payeeMerchantNo: String = "",
    val amount: String = "",
    val payMode: String = "",
    val remark: String = "",
    val payData: String = "",
)
