/*
 * Rebuilds each outgoing OkHttp request with shared headers: platform, the current time, an
 * escaped User-Agent, a company name chosen from the app's package name and, when one is stored, a
 * JWT token. The headers are collected as pairs, logged one by one and set with header(), which
 * replaces any existing value of the same name. The request then proceeds down the chain.
 */
package interceptor

import app.log.Logger
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.GMH_COMPANY
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import preference.Preference
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 配置一些公共的请求头
 */
class CommonRequestInterceptor : Interceptor {
    // 创建一次，多次使用，避免多次创建
    private val dateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )

    /**
     * 得到经过转义的User-Agent
     */
    val escapedUserAgent: String
        get() {
            var userAgent = System.getProperty("http.agent") ?: ""
            val sb = StringBuffer()
            for (i in 0 until userAgent.length) {
                val c = userAgent.toCharArray()[i]
                if (c.code > 31 && c.code < 127) {
                    sb.append(c)
                } else {
                    val escaped: String = String.format("\\u%04x", c.code)
                    sb.append(escaped)
                }
            }
            userAgent = sb.toString()
            return userAgent
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var company: String
        val builder = chain.request().newBuilder()
        // 先移除旧的User-Agent
        builder.removeHeader("User-Agent")
        // This SimpleDateFormat is shared across concurrent calls and is not thread-safe, so
        // formatting holds a lock on it.
        val dateTime: String = synchronized(dateFormat) { dateFormat.format(Date()) }

        val list = mutableListOf<Pair<String, String>>(
            "platform" to "android",
            "dateTime" to dateTime,
            "User-Agent" to escapedUserAgent
        )

        // 公司标志
        company = BaseApplication.sApplication.packageName
        // Package names that match none of the listed companies fall back to the normal company's
        // name.
        company = when (company) {
            GMH_COMPANY.GMH_NORMAL.packageName -> GMH_COMPANY.GMH_NORMAL.companyName
            GMH_COMPANY.GMH_JIANGXI.packageName -> GMH_COMPANY.GMH_JIANGXI.companyName
            GMH_COMPANY.GMH_GUANGXI.packageName -> GMH_COMPANY.GMH_GUANGXI.companyName
            GMH_COMPANY.GMH_CHONGQING.packageName -> GMH_COMPANY.GMH_CHONGQING.companyName
            else -> GMH_COMPANY.GMH_NORMAL.companyName
        }
        list.add("company" to company)

        // The token is read from stored preferences on every request; the empty default means no
        // jwtToken header is sent.
        val tokenStr by Preference("sp_user_token", "")
        if (tokenStr.isNotEmpty()) {
            list.add("jwtToken" to tokenStr)
        }

        // 统一添加一些必要的请求头
        for (pair in list) {
            Logger.verbose("CommonRequestInterceptor", "自定义head,key=${pair.first},value=${pair.second}")
            builder.header(pair.first, pair.second)
        }
        return chain.proceed(builder.build())
    }
}
