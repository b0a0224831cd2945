package com.welvavan.pay.entity

/**
 * 红包可用余额
 */
data class ResponseGetRedEnvelopAmount(
    val amountRedEnvelop: String = ""
)
