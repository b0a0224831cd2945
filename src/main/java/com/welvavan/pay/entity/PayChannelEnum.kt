package com.welvavan.pay.entity

/**
 * 支付渠道：服务端 channels 里的文字含这些名字
 */
enum class PayChannelEnum {
    RED_ENVELOPE_BALANCE
}
