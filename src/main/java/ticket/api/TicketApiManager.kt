/*
 * Keeps one lazily built TicketApiManager for DomainConfig's base URL; clearing it makes the next
 * getInstance build a fresh client.
 */
package ticket.api

import app.config.DomainConfig
import http.BaseRetrofitClient

class TicketApiManager : BaseRetrofitClient<TicketApi>(DomainConfig.baseUrl) {

    companion object {

        @Volatile
        private var instance: TicketApiManager? = null

        @JvmStatic
        fun getInstance(): TicketApiManager = instance ?: synchronized(this) {
            // Checked again under the lock so that concurrent first calls build only one instance.
            instance ?: TicketApiManager().also { instance = it }
        }

        @JvmStatic
        fun clearInstance() {
            instance = null
        }
    }

    override fun clear() {
        instance = null
    }
}
