/*
 * Pattern strings in the letters used by SimpleDateFormat and DateTimeFormatter, such as yyyy for
 * year and HH for the 24-hour clock. The date helpers take them as defaults, mostly DATETIME_DASH.
 */
package app.util2

object DatePattern {
    const val TIME_HOUR_MINUTE = "HH:mm"
    const val TIME_FULL = "HH:mm:ss"

    const val MONTH_DAY = "MM-dd"
    const val MONTH_DAY_TIME = "MM-dd HH:mm"
    const val MONTH_DAY_TIME_FULL = "MM-dd HH:mm:ss"

    const val DATE_DASH = "yyyy-MM-dd"
    const val DATE_SLASH = "yyyy/MM/dd"

    const val DATE_MINUTE_DASH = "yyyy-MM-dd HH:mm"
    const val DATE_MINUTE_SLASH = "yyyy/MM/dd HH:mm"

    const val DATETIME_DASH = "yyyy-MM-dd HH:mm:ss"
    const val DATETIME_SLASH = "yyyy/MM/dd HH:mm:ss"

    const val WEEKDAY_MINUTE = "yyyy.MM.dd E HH:mm"
}
