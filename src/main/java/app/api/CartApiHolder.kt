/*
 * Lazily builds one shared CartApi client on DomainConfig.baseUrl with double-checked locking.
 * clear() drops the cached instance, so the next getOrCreate() builds a new one.
 */
package app.api

import app.config.DomainConfig
import http.BaseRetrofitClient

class CartApiHolder : BaseRetrofitClient<CartApi>(DomainConfig.baseUrl) {

    override fun clear() {
        cartApiHolder = null
    }

    companion object {

        @Volatile
        private var cartApiHolder: CartApiHolder? = null

        @JvmStatic
        fun getOrCreate(): CartApiHolder {
            return cartApiHolder ?: synchronized(this) {
                cartApiHolder ?: CartApiHolder().also { cartApiHolder = it }
            }
        }
    }
}
