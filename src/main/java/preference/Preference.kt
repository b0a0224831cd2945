package preference

import android.content.Context
import android.content.SharedPreferences
import com.welvavan.base.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept under [name] in the "app_config" SharedPreferences, the file the agreement dialogs
 * write too; [default] is returned until a value is stored and fixes the value's type.
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences
        get() = BaseApplication.sApplication.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("Preference $name: unsupported type")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("Preference $name: unsupported type")
            }.apply()
        }
    }

    /**
     * Removes every stored value but the server setting (domainVersionCode, domainLocalUrl): the app kept that
     * in its app store, which clearing the user's values never touched.
     */
    fun clearAll() {
        val keep = setOf(app.config.DomainConfig.VERSION_CODE_KEY, app.config.DomainConfig.LOCAL_HOST_KEY)
        prefs.edit().apply { prefs.all.keys.filter { it !in keep }.forEach { remove(it) } }.apply()
    }
}
