package app.config

import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.GMH_COMPANY
import preference.Preference

object DomainConfig {
    const val VERSION_CODE_KEY = "domainVersionCode"
    const val DEFAULT_VERSION_CODE = 2
    /**
     * Persisted, so the chosen server survives restarts; getBaseUrl reads it on every call.
     */
    var versionCode by Preference(VERSION_CODE_KEY, DEFAULT_VERSION_CODE)

    const val DEV_HOST_URL = "http://192.168.150.45:8099/"
    const val LOCAL_HOST_KEY = "domainLocalUrl"//本地服务器地址缓存key值
    /**
     * Persisted; holds DEV_HOST_URL until another address is stored.
     */
    var HOST_DEV_LOCAL by Preference(LOCAL_HOST_KEY, DEV_HOST_URL)//本地服务器地址

    const val DEV_API_URL = "http://devapi.shop.example/"
    const val FRP_URL = "http://frp.shop.example/"
    const val API_URL = "https://api.shop.example/"

    const val WEIXIN_API_URL = "https://api.weixin.qq.com/"

    /**
     * Read on every use. In debug builds the local server choice (versionCode 0) puts the socket on
     * the local host too.
     */
    val WS_URL: String
        get() = if (BaseApplication.isDebug) {
            if (versionCode == 0) "ws://${java.net.URI(HOST_DEV_LOCAL).host}:9800" else "ws://192.168.150.247:9800"
        } else {
            "ws://203.0.113.10:9800"
        }

    /**
     * With the debug flag, 0 picks the local host, 1 dev, 2 frp and any other value production.
     * Without it, versionCode is ignored and API_URL is always returned.
     */
    val baseUrl: String
        get() =  if (BaseApplication.isDebug) {
            when (versionCode) {
                0 -> HOST_DEV_LOCAL
                1 -> DEV_API_URL
                2 -> FRP_URL
                else -> API_URL
            }
        } else {
            API_URL
        }

    val privacyPolicyUrl: String
        get() {
            // Only the GMH_NORMAL package gets the plain page; every other package gets the _jx
            // page.
            return if (BaseApplication.sApplication.packageName == GMH_COMPANY.GMH_NORMAL.packageName) {
                "https://oss.shop.example/files/company/1677528208901537793.html"
            } else {
                "https://oss.shop.example/files/company/1677528208901537793_jx.html"
            }
        }
    val userAgreementUrl: String
        get() {
            return if (BaseApplication.sApplication.packageName == GMH_COMPANY.GMH_NORMAL.packageName) {
                "https://oss.shop.example/files/company/1677553817929252866.html"
            } else {
                "https://oss.shop.example/files/company/1677553817929252866_jx.html"
            }
        }

    val wsUrl: String
        get() = WS_URL
}
