package app.util2

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.annotation.RequiresApi
import java.text.ParseException
import java.time.LocalDateTime
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Ticks n, n-1, …, 0, which is n+1 calls one second apart. For example, n = 3 gives 3, 2, 1, 0.
 * finish runs about one second after the 0 tick, and also when lifecycleScope cancels the job.
 */
fun LifecycleOwner.startCountdown(
    n: Long,
    tick: (Long) -> Unit,
    finish: () -> Unit
): Job {
    return flow {
        var i = n
        // A negative n emits nothing, and finish still runs.
        while (i >= 0) {
            emit(i)
            i--
            delay(1000)
        }
    }
        .flowOn(Dispatchers.Default)
        .onCompletion { finish.invoke() }
        .onEach { tick.invoke(it) }
        .flowOn(Dispatchers.Main)
        .launchIn(
            lifecycleScope
        )
}

/**
 * 传统的流水日期转换方法
 * @param originalPattern String 原日期格式字符串，如: yyyy-MM-dd
 * @param newPattern String 转换后的格式，如: yyyy/MM/dd HH:mm
 * @return String
 */
fun String?.convertDateString(
    originalPattern: String = DatePattern.DATETIME_DASH,
    newPattern: String = DatePattern.DATETIME_DASH,
): String {
    // Null or empty input gives "". If parsing fails, the input is returned unchanged.
    return if (this.isNullOrEmpty()) ""
    else (try {
        DateFormatter.getDateFormat(originalPattern).parse(this)
    } catch (e: ParseException) {
        null
    })?.let { date -> DateFormatter.getDateFormat(newPattern).format(date) } ?: this
}

/**
 * 使用 [DateTimeFormatter] 的方法转换日期格式
 * @param originalPattern String 原日期格式字符串，如: yyyy-MM-dd
 * @param newPattern String 转换后的格式，如: yyyy/MM/dd HH:mm
 * @return String
 */
@RequiresApi(26)
fun String?.reformatDateTime(
    originalPattern: String = DatePattern.DATETIME_DASH,
    newPattern: String = DatePattern.DATETIME_DASH,
): String {
    // The original pattern must resolve both a date and a time. A date-only pattern makes
    // LocalDateTime.parse throw.
    return if (this.isNullOrEmpty()) ""
    else LocalDateTime.parse(this, ZonedDateFormatter.getFormatter(originalPattern))
        .format(ZonedDateFormatter.getFormatter(newPattern))
}

/**
 * 时间戳转日期格式
 * @param pattern String
 * @param timeZ TimeZone 默认使用当前系统的默认时区
 * @return String
 */
fun Long?.formatTimestamp(
    pattern: String = DatePattern.DATETIME_DASH,
    timeZ: TimeZone = TimeZone.getDefault()
): String {
    // Null and 0 both give "", so the epoch instant itself can never be formatted.
    return if (this != null && this != 0L) DateFormatter.getDateFormat(pattern, timeZ).format(Date(this)) else ""
}

/**
 * 转换日期格式方法
 *
 * 流水日期转换方法：[convertDateString]
 *
 * 使用 [DateTimeFormatter] 的方法转换日期格式:[reformatDateTime]
 * @param originalPattern String 原日期格式字符串，如: yyyy-MM-dd
 * @param newPattern String 转换后的格式，如: yyyy/MM/dd HH:mm
 * @return String
 */
fun String?.reformatDate(
    originalPattern: String = DatePattern.DATETIME_DASH,
    newPattern: String = DatePattern.DATETIME_DASH
): String {
    // API 26 and above parse with java.time. Older versions use the DateFormatter path.
    return if (this.isNullOrEmpty()) ""
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) reformatDateTime(
        originalPattern,
        newPattern
    )
    else convertDateString(originalPattern, newPattern)
}

fun String?.formatWithWeekday() =
    reformatDate(newPattern = DatePattern.WEEKDAY_MINUTE)
