/*
 * Measures the wall-clock milliseconds from handing the request down the chain until the response
 * returns, then logs them with the URL; if proceed throws, nothing is logged.
 */
package interceptor

import app.log.Logger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 网络计时 拦截器
 */
class NetworkTimingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        val request = chain.request()
        val response = chain.proceed(request)
        val duration = System.currentTimeMillis() - startTime
        Logger.info("Interceptor", "url=${request.url}, requestTime=${duration}ms")
        return response
    }
}
