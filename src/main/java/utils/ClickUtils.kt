package utils

import android.os.SystemClock

/**
 * Tells a second tap within half a second from a real one.
 */
object ClickUtils {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClick < INTERVAL
        lastClick = now
        return fast
    }
}
