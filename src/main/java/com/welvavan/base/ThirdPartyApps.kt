package com.welvavan.base

/**
 * 本平台第三方支付APP的数据
 */
object ThirdPartyApps {

    /** 支付宝支付包：com.eg.android.AlipayGphone*/
    const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    /** 银联支付的包：com.unionpay */
    const val UNIONPAY_PACKAGE = "com.unionpay"

    /** 本APP的主页 */
    val mainActivityName get() = BaseApplication.sApplication.packageName + ".MainActivity"

}
