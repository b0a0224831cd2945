package app.container

import app.api.CartApi
import app.config.DomainConfig
import http.BaseRetrofitClient

/**
 * 商品详情、下单接口的容器：`AppContainer.container.checkoutApi`。
 * Registered like the other API holders, so switching the domain builds a new one.
 */
class AppContainer : BaseRetrofitClient<CartApi>(DomainConfig.baseUrl) {

    val checkoutApi: CartApi
        get() = service

    override fun clear() {
        appContainer = null
    }

    companion object {

        @Volatile
        private var appContainer: AppContainer? = null

        @JvmStatic
        val container: AppContainer
            get() = appContainer ?: synchronized(this) {
                appContainer ?: AppContainer().also { appContainer = it }
            }
    }
}
