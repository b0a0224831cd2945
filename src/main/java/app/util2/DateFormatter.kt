/*
 * Keeps one SimpleDateFormat per thread, rebuilt only when the requested pattern changes, and
 * exposes the monotonic clock since boot.
 */
package app.util2

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    private val formatCache: ThreadLocal<SimpleDateFormat?> = ThreadLocal()
    fun getDateFormat(
        datePattern: String = "yyyy-MM-dd HH:mm:ss",
        timeZ: TimeZone = TimeZone.getDefault(),
    ): SimpleDateFormat {
        var sdf = formatCache.get()
        if (sdf == null || sdf.toPattern() != datePattern) {
            sdf = SimpleDateFormat(datePattern, Locale.getDefault())
            sdf.timeZone = timeZ
            formatCache.set(sdf)
        }
        // The time zone is set on every call because the cache check compares only the pattern.
        sdf.timeZone = timeZ
        return sdf
    }

    fun getElapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
