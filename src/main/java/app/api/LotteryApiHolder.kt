/*
 * Lazily builds one shared LotteryApi client on DomainConfig.baseUrl with double-checked locking.
 * clear() resets the cache, so the next getOrCreate() builds a fresh instance.
 */
package app.api

import app.config.DomainConfig
import http.BaseRetrofitClient

class LotteryApiHolder : BaseRetrofitClient<LotteryApi>(DomainConfig.baseUrl) {

    override fun clear() {
        lotteryApiHolder = null
    }

    companion object {
        @Volatile
        private var lotteryApiHolder: LotteryApiHolder? = null

        @JvmStatic
        fun getOrCreate(): LotteryApiHolder {
            return lotteryApiHolder ?: synchronized(this) {
                lotteryApiHolder ?: LotteryApiHolder().also { lotteryApiHolder = it }
            }
        }
    }
}
