package cache

/** Reads and clears the string values storage.putString keeps (the search history). */
object CacheCleaner {
    fun get(key: String, default: String): String = storage.getString(key, default)

    fun clear(key: String) = storage.remove(key)
}
