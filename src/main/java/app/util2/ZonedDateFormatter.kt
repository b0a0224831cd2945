/*
 * Builds java.time formatters and current times in the system time zone, which is read once when
 * the object loads. A change to the default zone after that is not seen.
 */
package app.util2

import androidx.annotation.RequiresApi
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@RequiresApi(26)
object ZonedDateFormatter {
    // 获取系统默认的时区
    val zoneId: ZoneId = ZoneId.systemDefault()

    /**
     * [DateTimeFormatter] 线程安全
     * @param pattern String 格式化模式
     * @return DateTimeFormatter
     */
    fun getFormatter(pattern: String = DatePattern.DATETIME_DASH): DateTimeFormatter {
        // A new formatter is made on each call, and none is cached.
        return DateTimeFormatter.ofPattern(pattern).withZone(zoneId)
    }

    fun format(pattern: String = DatePattern.DATETIME_DASH): String {
        return getFormatter(pattern).format(ZonedDateTime.now(zoneId))
    }

    fun currentEpochMillis(): Long {
        // The epoch millisecond count is the same whatever zone is used.
        return ZonedDateTime.now(zoneId).toInstant().toEpochMilli()
    }

    fun now(): ZonedDateTime {
        return ZonedDateTime.now(zoneId)
    }
}
