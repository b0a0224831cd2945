package storage

import android.content.Context
import com.welvavan.base.BaseApplication

/**
 * Plain string values kept in the "app_config" SharedPreferences (the file preference.Preference
 * uses), for callers that read and write a key directly instead of through a delegate.
 */
private val prefs get() = BaseApplication.sApplication.getSharedPreferences("app_config", Context.MODE_PRIVATE)

fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

fun remove(key: String) = prefs.edit().remove(key).apply()
