/*
 * Keeps the logged-in User as a process-wide singleton, caching it in memory and persisting it as
 * Base64-encoded Gson JSON in the app_user preferences, with the token stored separately through a
 * Preference delegate.
 */
package user2

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import com.google.gson.GsonBuilder
import preference.Preference

class UserSession {

    companion object {

        @Volatile
        private var instance: UserSession? = null

        @JvmStatic
        fun getInstance(): UserSession {
            // Double-checked locking on the volatile field means only one instance is created
            // across threads.
            return instance ?: synchronized(this) {
                instance ?: UserSession().also { instance = it }
            }
        }
    }

    private val prefs = BaseApplication.sApplication.getSharedPreferences("app_user", Context.MODE_PRIVATE)

    var user: User? = null
        get() {
            field?.let {
                return it
            }
            // On a cache miss the stored string is decoded and parsed; an empty or missing value
            // leaves the user null.
            val pref = prefs.getString("user", "")
            field = when {
                TextUtils.isEmpty(pref) -> null
                else -> {
                    val base64 = Base64.decode(pref, Base64.DEFAULT)
                    GsonBuilder().create().fromJson(
                            String(base64), User::class.java
                    )
                }
            }
            return field
        }
        set(value) {
            field = value
        }

    /**
     * A null user returns false and leaves storage untouched; otherwise commit writes
     * synchronously and returns its result.
     */
    fun saveUser(user: User?): Boolean {
        user?.let {
            this.user = user
            newToken = user.token
            val json = GsonBuilder().create().toJson(user)
            val base64 = Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
            return prefs.edit().putString("user", base64).commit()
        }
        return false
    }

    var newToken: String by Preference("sp_user_token", "")

    fun clearSession() {
        user = null
        newToken = ""
        prefs.edit().clear().apply()
    }


}
