/*
 * show parses date into a calendar and keeps today's date when parsing fails. It then opens the
 * platform date picker on that day and calls onPicked once with the formatted values.
 */
package app.datetime

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 日期选择：从 [date]（yyyy-MM-dd）起选，选定后把年、月、日、时、分以两位文字交给 [onPicked]。
 * [showYearMonth] 为 true 时只选年月（日取 01），其余两项控制是否还要选日、时分（此处只有日期）。
 */
class DatePickerDialog(
    private val context: Context,
    private val date: String,
    private val showYearMonth: Boolean,
    private val showDay: Boolean,
    private val showTime: Boolean,
    private val onPicked: (String, String, String, String, String) -> Unit
) {
    fun show() {
        val calendar = Calendar.getInstance()
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date) }.getOrNull()?.let { calendar.time = it }
        android.app.DatePickerDialog(context, { _, year, month, day ->
            val two = { n: Int -> String.format(Locale.CHINA, "%02d", n) }
            // Months arrive zero-based, so June comes in as 5 and is sent as "06". Hour and minute
            // are always "00".
            onPicked(year.toString(), two(month + 1), if (showYearMonth && !showDay) "01" else two(day), "00", "00")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
