package app.log

import android.app.Activity
import android.content.Intent

/**
 * The start state of the process. The launcher sets a level when the app starts the normal way; a
 * process the system killed and recreated straight into another screen still has appState -1.
 */
class LogConfig private constructor() {

    var appState = -1
        private set

    fun setLevel(level: Int) {
        appState = level
    }

    companion object {
        private val instance = LogConfig()

        @JvmStatic
        fun getInstance(): LogConfig = instance

        /** Starts the app again from its launcher, closing the task the activity is in. */
        @JvmStatic
        fun restartApp(activity: Activity) {
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
    }
}
