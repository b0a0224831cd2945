/*
 * Removes or sets spans on a Spannable, setting them with SPAN_INCLUSIVE_EXCLUSIVE.
 */
package app.text

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

/**
 * 清除所有span
 */
@SuppressLint("SyntheticAccessor")
fun Spannable.clearSpans() {
    // Asking for Object returns every span over the whole text.
    getSpans(0, length, Object::class.java).forEach {
        removeSpan(it)
    }
}

/**
 * 文字区间设置[span]
 */
fun Spannable.setSpan(
        start: Int,
        end: Int,
        span: Any
) {
    this.setSpan(
            span,
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

/**
 * 文字区间设置[span]
 */
fun Spannable.setSpan(
        range: IntRange,
        span: Any
) {
    // endInclusive is passed as the exclusive end, so the range 2..5 styles characters 2 to 4.
    this.setSpan(
            span,
            range.start,
            range.endInclusive,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun CharSequence.toSpannable(): Spannable = SpannableString.valueOf(this)
