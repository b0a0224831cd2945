package interceptor

import app.log.Logger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 请求响应失败，重试拦截器
 */
class RetryInterceptor(
    /**
     * 最大重试次数
     */
    private val maxRetries: Int = 2
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retryCount = 0
        var response = chain.proceed(request)
        Logger.verbose("RetryInterceptor", "retryNum:$retryCount")
        // retryCount is counted per call, so maxRetries applies to each request on its
        // own. Each failed response is closed before retrying to release it.
        while (!response.isSuccessful && retryCount < maxRetries) {
            response.close()
            retryCount++
            Logger.verbose("RetryInterceptor", "retryNum:$retryCount")
            response = chain.proceed(request)
        }
        return response
    }
}
