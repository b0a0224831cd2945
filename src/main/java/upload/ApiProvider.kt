/*
 * Keeps one lazily built Retrofit client of UploadApi against DomainConfig's base URL; clear drops
 * it.
 */
package upload

import app.config.DomainConfig
import http.BaseRetrofitClient

/**
 * Retrofit client of UploadApi, one per server setting.
 */
class ApiProvider : BaseRetrofitClient<UploadApi>(DomainConfig.baseUrl) {

    val uploadApi: UploadApi
        get() = service

    override fun clear() {
        // The next getInstance builds a new client, reading the base URL again.
        instance = null
    }

    companion object {
        @Volatile
        private var instance: ApiProvider? = null

        @JvmStatic
        fun getInstance(): ApiProvider = instance ?: synchronized(this) {
            // Checked again under the lock, so concurrent first calls build a single client.
            instance ?: ApiProvider().also { instance = it }
        }
    }
}
