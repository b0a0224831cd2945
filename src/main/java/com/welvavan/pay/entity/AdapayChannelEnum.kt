package com.welvavan.pay.entity

/**
 * 汇付支付方式：服务端 payMethods 里的文字含这些名字
 */
enum class AdapayChannelEnum {
    ALIPAY_TITLE,
    WX_TITLE
}
