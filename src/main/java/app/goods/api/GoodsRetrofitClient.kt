/*
 * Holds one shared Retrofit client for the goods service, built on the first touch under a lock;
 * clear drops it so the next touch builds a fresh one.
 */
package app.goods.api

import app.config.DomainConfig
import http.BaseRetrofitClient

/**
 * GoodsRetrofitClient 是商城商品服务的单例Retrofit客户端
 */
class GoodsRetrofitClient : BaseRetrofitClient<GoodsApi>(DomainConfig.baseUrl) {

    companion object {
        @Volatile
        private var instance: GoodsRetrofitClient? = null

        @JvmStatic
        fun touch(): GoodsRetrofitClient {
            return instance ?: synchronized(this) {
                instance ?: GoodsRetrofitClient().also { instance = it }
            }
        }
    }

    override fun clear() {
        instance = null
    }
}
