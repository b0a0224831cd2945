package utils

import android.os.SystemClock

/**
 * Tells a second tap within half a second from a real one.
 */
object ClickUtils {
    private const val INTERVAL = 500L
    private var lastClick = Long.MIN_VALUE / 2

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClick in 0 until INTERVAL
        lastClick = now
        return fast
    }
}
