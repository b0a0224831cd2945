/*
 * Lazily creates one shared HotelRepository bound to DomainConfig.baseUrl, using double-checked
 * locking. clear drops it, so the next obtainInstance call builds a fresh one.
 */
package hotel.data

import app.config.DomainConfig
import http.BaseRetrofitClient

class HotelRepository : BaseRetrofitClient<HotelApi>(DomainConfig.baseUrl) {

    override fun clear() {
        instance = null
    }

    companion object {

        @Volatile
        private var instance: HotelRepository? = null

        fun obtainInstance(): HotelRepository {
            return instance ?: synchronized(this) {
                instance ?: HotelRepository().also { instance = it }
            }
        }
    }
}
