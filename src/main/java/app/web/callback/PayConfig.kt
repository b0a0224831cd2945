package app.web.callback

import app.config.DomainConfig

/**
 * 支付相关配置类
 */
internal object PayConfig {

    /**
     * 支付宝H5支付地址
     */
    val alipayH5Url = "${DomainConfig.baseUrl}pay_api/adapay/alipay/pay/h5"

    /**
     * 银联H5支付地址
     */
    val unionPayH5Url ="${DomainConfig.baseUrl}pay_api/adapay/unionpay/pay/h5"

    /** 支付成功事件 */
    const val payResultEvent = "com.welvavan.pay.event_pay_success"

    /**
     * 订单支付页地址
     *
     * order_id:订单ID
     * type:订单类型
     * payType:支付方式
     **/
    const val payPagePath = "pages/cart/app_pay?order_id=%s&type=%d&payType=%d"
}
