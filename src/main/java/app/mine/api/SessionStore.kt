package app.mine.api

import app.config.DomainConfig
import http.BaseRetrofitClient

/**
 * SessionStore 是一个单例的Retrofit客户端
 */
class SessionStore : BaseRetrofitClient<MineApi>(DomainConfig.getBaseUrl()) {

    companion object {
        @Volatile
        private var instance: SessionStore? = null

        @JvmStatic
        fun getInstance(): SessionStore {
            // Rechecked under the lock so two racing threads never build two clients.
            return instance ?: synchronized(this) {
                instance ?: SessionStore().also { instance = it }
            }
        }

        @JvmStatic
        fun clearInstance() {
            instance = null
        }
    }

    override fun clear() {
        // The next getInstance builds a new client.
        instance = null
    }

}
