/*
 * A lazily created, process-wide registry that each BaseRetrofitClient joins on construction.
 * clearAll calls clear on every entry and then empties the list, so a later clearAll skips those
 * entries.
 */
package http

class ClientRegistry {
    private val clients = mutableListOf<Clearable>()

    fun addClient(client: Clearable) {
        clients.add(client)
    }

    fun clearAll() {
        clients.forEach { it.clear() }
        clients.clear()
    }

    companion object {
        @Volatile
        private var instance: ClientRegistry? = null

        @JvmStatic
        fun getInstance(): ClientRegistry {
            // Double-checked locking. Together with @Volatile, this means only one instance is
            // created, even when threads call at the same time.
            return instance ?: synchronized(this) {
                instance ?: ClientRegistry().also { instance = it }
            }
        }
    }
}
