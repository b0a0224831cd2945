/*
 * Keeps one upload client, created on the first getInstance under a lock. uploadApi exposes its
 * service, and clear drops the instance so the next call builds a new one.
 */
package app.upload

import app.config.DomainConfig
import http.BaseRetrofitClient

/** The upload client, one per process. */
class ApiProvider : BaseRetrofitClient<UploadApi>(DomainConfig.baseUrl) {
    val uploadApi: UploadApi
        get() = service

    companion object {
        @Volatile
        private var instance: ApiProvider? = null

        @JvmStatic
        fun getInstance(): ApiProvider =
            instance ?: synchronized(this) { instance ?: ApiProvider().also { instance = it } }
    }

    override fun clear() {
        instance = null
    }
}
