/*
 * Keeps one lazily created PayApiManager, a Retrofit client for PayApi on DomainConfig.baseUrl,
 * and lets clear or release drop it so the next getInstance builds a new one.
 */
package pay

import app.config.DomainConfig
import http.BaseRetrofitClient

class PayApiManager : BaseRetrofitClient<PayApi>(baseUrl = DomainConfig.baseUrl) {
    override fun clear() {
        instance = null
    }

    companion object {
        @Volatile
        private var instance: PayApiManager? = null

        @JvmStatic
        fun release() {
            instance = null
        }

        /** 懒加载单例获取方法 */
        @JvmStatic
        fun getInstance(): PayApiManager {
            // The volatile read skips locking once the instance is set, and the second check
            // inside synchronized stops two racing threads from each creating a client.
            return instance ?: synchronized(this) {
                instance ?: PayApiManager().also { instance = it }
            }
        }
    }
}
