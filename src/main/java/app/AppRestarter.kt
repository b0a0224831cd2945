package app

import android.content.Context
import android.content.Intent

/** Starts the app again from its launcher screen, clearing the task. */
object AppRestarter {
    @JvmStatic
    fun restart(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
