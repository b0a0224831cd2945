/*
 * Null-safe rounding and DecimalFormat helpers that map null to zero or to a fixed default string.
 */
package app.util2

import java.math.RoundingMode
import java.text.DecimalFormat

fun Double?.roundDouble(newScale: Int = 2, roundingMode: RoundingMode = RoundingMode.HALF_UP): Double {
    // Rounding goes through BigDecimal, so 2.675.roundDouble() gives 2.68 with HALF_UP.
    return this?.toBigDecimal()?.setScale(newScale, roundingMode)?.toDouble() ?: 0.0
}

@Suppress("SpellCheckingInspection")
fun Float?.roundFloat(newScale: Int = 2, roundingMode: RoundingMode = RoundingMode.HALF_UP): Float {
    return this?.toBigDecimal()?.setScale(newScale, roundingMode)?.toFloat() ?: 0F
}

/** @param pattern 转换规则 0表示必为
 *                 #表示可为
 * */
fun Double?.formatDouble(pattern: String = "0.00", rMode: RoundingMode = RoundingMode.DOWN): String {
    // Null yields "0.00" even when another pattern is passed; the default DOWN truncates, so 1.239
    // gives 1.23.
    if (this == null) return "0.00"
    return DecimalFormat(pattern).apply {
        roundingMode = rMode
    }.format(this)
}

@Suppress("SpellCheckingInspection")
fun Int?.formatInteger(pattern: String = "00000"): String {
    // A value of 42 pads to 00042, while longer numbers keep all their digits.
    if (this == null) return "00000"
    return DecimalFormat(pattern).format(this)
}

@Suppress("SpellCheckingInspection")
fun Double?.formatDoubleTwoDecimals(): String {
    if (this == null) return "0.00"
    return DecimalFormat("0.00").apply {
        roundingMode = RoundingMode.DOWN
    }.format(this)
}
