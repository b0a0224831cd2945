/*
 * Keeps one lazily built LiveRepository over BaseRetrofitClient at DomainConfig.baseUrl;
 * resetInstance and clear drop it, so the next getOrCreate builds a fresh one.
 */
package app.live.data

import app.config.DomainConfig
import http.BaseRetrofitClient

class LiveRepository : BaseRetrofitClient<LiveApi>(DomainConfig.baseUrl) {
    companion object {
        @Volatile
        private var instance: LiveRepository? = null

        @JvmStatic
        fun getOrCreate(): LiveRepository {
            // Double-checked: once the instance is built, the volatile read skips the lock.
            return instance ?: synchronized(this) {
                instance ?: LiveRepository().also { instance = it }
            }
        }

        @JvmStatic
        fun resetInstance() {
            instance = null
        }

    }

    override fun clear() {
        instance = null
    }
}
