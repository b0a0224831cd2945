/*
 * Lazily builds one shared HomeApiClient for DomainConfig.baseUrl, using double-checked locking on
 * a volatile field. clear() drops it, so the next getInstance() builds a fresh client.
 */
package app.home.api

import app.config.DomainConfig
import http.BaseRetrofitClient

class HomeApiClient : BaseRetrofitClient<HomeApi>(DomainConfig.baseUrl) {

    companion object {
        @Volatile
        private var instance: HomeApiClient? = null

        @JvmStatic
        fun getInstance(): HomeApiClient {
            return instance ?: synchronized(this) {
                instance ?: HomeApiClient().also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun resetInstance() {
            instance = null
        }
    }

    override fun clear() {
        resetInstance()
    }
}
