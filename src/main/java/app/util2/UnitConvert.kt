/*
 * Unit helpers for the UI: file sizes, distances, weekday labels, and conversions between dp, sp
 * and px based on the application's display metrics.
 */
package app.util2

import com.welvavan.base.BaseApplication
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

fun Int.formatFileSize(): String = when {
    this <= 0 -> "0 B"
    else -> {
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        // Works the same as Long.formatByteCount: 2048 gives group 1, so "2 kB".
        val digitGroups = (log10(toDouble()) / log10(1024.0)).toInt()
        DecimalFormat("#,##0.#").format(toDouble() / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }
}

fun Double.formatDistance(): String = when {
    // Below 1000 the value is rounded to whole metres, so 999.6 gives "1000m"; from 1000 on, 1500
    // gives "1.5km". Both use the default locale's decimal format.
    this < 1000 -> "${String.format("%.0f", this)}m"
    else -> "${String.format("%.1f", this / 1000)}km"
}

fun Int.weekdayText(): String = when {
    // 1 maps to Monday (周一) and 7 to Sunday (周天); any value outside 1..7 gives an empty string.
    this !in 1..7 -> ""
    else -> "周${
        when (this) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "天"
            else -> ""
        }
    }"
}

/**
 * Adding 0.5 lets a later toInt round to the nearest pixel; for example, density 2.75 and 4 dp
 * give 11.5, which becomes 11. BaseApplication.sApplication must already be set.
 */
fun Float.dpToPx(): Float = this * BaseApplication.sApplication.resources.displayMetrics.density + 0.5f
fun Int.dpToPx(): Float = this * BaseApplication.sApplication.resources.displayMetrics.density + 0.5f

/**
 * The same 0.5 is added here, so the Float result sits half a unit above the exact quotient unless
 * it is truncated.
 */
fun Float.pxToDp(): Float = this / BaseApplication.sApplication.resources.displayMetrics.density + 0.5f
fun Int.pxToDp(): Float = this / BaseApplication.sApplication.resources.displayMetrics.density + 0.5f

/**
 * scaledDensity includes the user's font scale, so sp conversions change with the system text size
 * setting.
 */
fun Float.pxToSp(): Float = this / BaseApplication.sApplication.resources.displayMetrics.scaledDensity + 0.5f
fun Int.pxToSp(): Float = this / BaseApplication.sApplication.resources.displayMetrics.scaledDensity + 0.5f

fun Float.spToPx(): Float = this * BaseApplication.sApplication.resources.displayMetrics.scaledDensity + 0.5f
fun Int.spToPx(): Float = this * BaseApplication.sApplication.resources.displayMetrics.scaledDensity + 0.5f
