package app.share

import app.config.DomainConfig
import http.BaseRetrofitClient

class ApiClient : BaseRetrofitClient<ShareApi>(DomainConfig.baseUrl) {

    /**
     * Drops the cached client so the next getClient builds a new one.
     */
    override fun clear() {
        client = null
    }

    companion object {
        @Volatile
        private var client: ApiClient? = null

        @JvmStatic
        fun getClient(): ApiClient =
            client ?: synchronized(this) {
                client ?: ApiClient().also { client = it }
            }
    }
}
