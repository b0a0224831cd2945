/*
 * Turns a Long count of seconds into a zero-padded "hours:minutes:seconds" string, and a Long byte
 * count into a value scaled by powers of 1024 with a unit.
 */
package app.util2

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

fun Long.formatDuration(isLong: Boolean = false): String {
    var ms = this

    var hour = 0L
    // The value is treated as seconds: 3725 gives hour 1 and leaves 125, then minute 2 and leaves
    // 5, so "01:02:05"; hours are not capped at 24.
    if (ms >= 60 * 60) {
        hour = ms / (60 * 60)
        ms -= hour * (60 * 60)
    }

    var minute = 0L
    if (ms >= 60) {
        minute = ms / 60
        ms -= minute * 60
    }

    val hourStr = if (hour < 10) "0$hour" else "$hour"
    val minuteStr = if (minute < 10) "0$minute" else "$minute"
    val secondStr = if (ms < 10) "0$ms" else "$ms"

    return if (isLong) {
        "$hourStr : $minuteStr : $secondStr"
    } else {
        "$hourStr:$minuteStr:$secondStr"
    }
}

fun Long.formatByteCount(): String = when {
    this <= 0 -> "0 B"
    else -> {
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        // This is the floor of the base-1024 logarithm: 1536 gives about 1.06, so 1, and the
        // result is 1536 / 1024 = "1.5 kB".
        val digitGroups = (log10(toDouble()) / log10(1024.0)).toInt()
        DecimalFormat("#,##0.#").format(toDouble() / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }
}
