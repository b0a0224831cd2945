/*
 * Keeps one shared ApiManager, a BaseRetrofitClient of ApiService at DomainConfig.baseUrl, built
 * on first read of default under a lock; clear() drops it so the next read builds a fresh one.
 */
package app.api2

import app.config.DomainConfig
import http.BaseRetrofitClient

class ApiManager : BaseRetrofitClient<ApiService>(DomainConfig.baseUrl) {

    override fun clear() {
        instance = null
    }

    companion object {
        @Volatile
        private var instance: ApiManager? = null

        @JvmStatic
        val default: ApiManager
            get() = instance ?: synchronized(this) {
                instance ?: ApiManager().also { instance = it }
            }
    }
}
