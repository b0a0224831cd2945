/*
 * Builds a Retrofit service of type S for one base URL. The OkHttp client, the Retrofit instance
 * and the service are all created lazily, the first time service is read. Constructing any
 * subclass first registers it with the shared ClientRegistry, and clear() is left for subclasses
 * to define. The service interface is read by reflection from the subclass's type argument, so a
 * subclass must extend this class directly with a concrete S.
 */
package http

import android.util.Log
import app.network.ResultCallAdapterFactory
import com.welvavan.base.BaseApplication
import com.hjq.gson.factory.GsonFactory
import gson.converter.GsonConverterFactory
import interceptor.CommonRequestInterceptor
import interceptor.NetworkTimingInterceptor
import interceptor.RetryInterceptor
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

abstract class BaseRetrofitClient<S>(
    private val baseUrl: String,
    private val converterFactory: Converter.Factory? = null,
    private val timeOut: Long = DEFAULT_TIMEOUT_SECONDS
) : Clearable {

    init {
        register()
    }

    open val service: S by lazy {
        buildRetrofit().create(getServiceClass())
    }

    /**
     * One timeout value, in seconds, covers connect, whole-call, read and write. Application
     * interceptors run in the order they are added, so logging sees each call before timing and
     * retry do.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            val timeUnit = TimeUnit.SECONDS
            connectTimeout(timeOut, timeUnit)
            callTimeout(timeOut, timeUnit)
            readTimeout(timeOut, timeUnit)
            writeTimeout(timeOut, timeUnit)
            //单格日志最大容量
            val maxLogCapacity = 1024
            addInterceptor(HttpLoggingInterceptor { message ->
                if (message.isNotEmpty()) {
                    val tag = "HttpLogging"
                    val messageLength = message.length
                    if (messageLength <= maxLogCapacity) {
                        Log.i(tag, message)
                    } else {
                        // A long message is split into chunks of up to maxLogCapacity characters.
                        // For example, a message of 2500 characters gives maxCount 2 and three
                        // calls: 0 to 1024, 1024 to 2048 and 2048 to 2500.
                        val maxCount = (messageLength / maxLogCapacity)
                        var lastStartIndex = 0
                        repeat(maxCount + 1) {
                            val currentEndIndex =
                                (lastStartIndex + maxLogCapacity).coerceAtMost(messageLength)
                            Log.i(tag, message.substring(lastStartIndex, currentEndIndex))
                            lastStartIndex = currentEndIndex
                        }
                    }
                }
            }.apply {
                // Bodies are logged only when BaseApplication.isDebug is true. At NONE, nothing
                // reaches the callback above.
                setLevel(
                    if (BaseApplication.isDebug)
                        HttpLoggingInterceptor.Level.BODY
                    else
                        HttpLoggingInterceptor.Level.NONE
                )
            })
            addInterceptor(NetworkTimingInterceptor())
            addInterceptor(RetryInterceptor())
            // As a network interceptor, this runs for each actual network request, after retries
            // and redirects have been handled.
            addNetworkInterceptor(CommonRequestInterceptor())
        }.build()
    }

    private fun register() {
        ClientRegistry.getInstance().addClient(this)
    }

    private fun buildRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(converterFactory ?: GsonConverterFactory(GsonFactory.getSingletonGson()))
        .build()

    /**
     * Throws ClassCastException if the direct superclass is not parameterized or if S is not a
     * plain class, for example when S is itself a type variable.
     */
    private fun getServiceClass(): Class<S> {
        return (this.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<S>
    }

    companion object {
        private const val DEFAULT_TIMEOUT_SECONDS = 30L
    }

}
