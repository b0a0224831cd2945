/*
 * Lazily builds one instance with double-checked locking, using DomainConfig.baseUrl as read at
 * creation. clear() drops that instance, so the next getInstance call builds a new one.
 */
package api

import app.config.DomainConfig
import http.BaseRetrofitClient

/**
 * ApiClient 是餐饮美食模块的单例 Retrofit 客户端
 */
class ApiClient : BaseRetrofitClient<ApiService>(DomainConfig.baseUrl) {

    companion object {
        @Volatile
        private var instance: ApiClient? = null

        @JvmStatic
        fun getInstance(): ApiClient {
            return instance ?: synchronized(this) {
                instance ?: ApiClient().also { instance = it }
            }
        }
    }

    override fun clear() {
        instance = null
    }
}
