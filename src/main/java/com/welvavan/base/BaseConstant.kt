/*
 * Shared broadcast action names, client credentials and texts used across the app. WE_CHAT_APP_ID
 * and miniProgramId are worked out on each read from the running package name. The package of
 * GMH_COMPANY.GMH_NORMAL gets one ID and any other package gets the second, so these values can be
 * read only after BaseApplication.onCreate has set sApplication.
 */
package com.welvavan.base

import com.welvavan.base.entity.GMH_COMPANY

object BaseConstant {

    const val registerAction = "com.welvavan.app.JP_Register_ID"

    const val switchForegroundAction = "com.welvavan.app.app_switch_foreground"

    const val logoutAction = "com.welvavan.app.login_out_broadcast"

    const val loginSuccessAction = "com.welvavan.app.login_success"

    const val loginRefreshAction = "com.welvavan.app.login_refresh_token "

    const val loginGoAction = "com.welvavan.app.login_GO"

    const val loginGoOnlyAction = "com.welvavan.app.login_GO_only"

    const val netChangeAction = "com.welvavan.app.NET_CHANGE"

    const val clientId = "YOUR-CLIENT-ID-HERE"
    const val clientSecret = "ONLY-FOR-QUICKSTART-DO-NOT-INCLUDE-SECRET-IN-CLIENT-SIDE-APPLICATIONS"


    @JvmStatic
    val slogan = "预见·方能未来，遇见·一起未来"

    /**
     * This text is built on each read from appName, which stays empty until
     * BaseApplication.onCreate loads it.
     */
    @JvmStatic
    val buildShareText: String
        get() = "我在" + BaseApplication.appName + "发现了一个不错的商品，赶快来看看吧。"

    /**
     * The package name is compared exactly, so any variant package gets the second ID.
     */
    @JvmStatic
    val WE_CHAT_APP_ID: String
        get() = if (BaseApplication.sApplication.packageName == GMH_COMPANY.GMH_NORMAL.packageName) "YOUR-WECHAT-APP-ID" else "YOUR-OTHER-WECHAT-APP-ID"

    @JvmStatic
    val miniProgramId: String
        get() = if (BaseApplication.sApplication.packageName == GMH_COMPANY.GMH_NORMAL.packageName) "YOUR-MINI-PROGRAM-ID" else "YOUR-OTHER-MINI-PROGRAM-ID"

}
