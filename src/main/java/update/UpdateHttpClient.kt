package update

import okhttp3.OkHttpClient

/**
 * The plain OkHttp client for fetching files that are not API answers (no envelope, no token).
 */
object UpdateHttpClient {
    private val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    @JvmStatic
    fun getClient(): OkHttpClient = okHttpClient
}
