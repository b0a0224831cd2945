package app.log

import android.util.Log
import com.hjq.toast.Toaster

/**
 * The app's log. Every form takes a message, or a tag and a message, and writes to Logcat in debug
 * builds; warnings and errors are written always, and toast also shows the message.
 */
object Logger {
    private const val TAG = "Logger"
    private var debug = false

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic fun log(vararg msg: Any?) = write(Log.DEBUG, msg)
    @JvmStatic fun logMessage(vararg msg: Any?) = write(Log.DEBUG, msg)
    @JvmStatic fun logWithTag(vararg msg: Any?) = write(Log.DEBUG, msg)
    @JvmStatic fun print(vararg msg: Any?) = write(Log.DEBUG, msg)
    @JvmStatic fun d(vararg msg: Any?) = write(Log.DEBUG, msg)
    @JvmStatic fun debug(vararg msg: Any?) = write(Log.DEBUG, msg)
    @JvmStatic fun u(vararg msg: Any?) = write(Log.DEBUG, msg)
    @JvmStatic fun v(vararg msg: Any?) = write(Log.VERBOSE, msg)
    @JvmStatic fun verbose(vararg msg: Any?) = write(Log.VERBOSE, msg)
    @JvmStatic fun trace(vararg msg: Any?) = write(Log.VERBOSE, msg)
    @JvmStatic fun i(vararg msg: Any?) = write(Log.INFO, msg)
    @JvmStatic fun info(vararg msg: Any?) = write(Log.INFO, msg)
    @JvmStatic fun w(vararg msg: Any?) = write(Log.WARN, msg)
    @JvmStatic fun e(vararg msg: Any?) = write(Log.ERROR, msg)
    @JvmStatic fun error(vararg msg: Any?) = write(Log.ERROR, msg)

    @JvmStatic
    fun toast(vararg msg: Any?) {
        write(Log.INFO, msg)
        Toaster.show(msg.last())
    }

    private fun write(priority: Int, msg: Array<out Any?>) {
        if (!debug && priority < Log.WARN) return
        val tag = if (msg.size > 1) msg.first().toString() else TAG
        Log.println(priority, tag, msg.drop(if (msg.size > 1) 1 else 0).joinToString(" "))
    }
}
