/*
 * Provides a builder style for styled text. Each helper records where the builder ends, runs its
 * block to append text, then covers just the appended stretch with a span. Helpers nest because an
 * inner block appends inside the outer one's stretch. buildSpannedString wraps the finished
 * builder in an immutable SpannedString.
 */
package app.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt

/**
 * For example, appending "a" and then bold { append("bc") } leaves a bold span over indices 1 to
 * 3.
 */
fun buildSpannedString(builderAction: SpannableStringBuilder.() -> Unit): SpannedString {
    return SpannedString(SpannableStringBuilder().apply(builderAction))
}

/**
 * 设置文本颜色
 */
fun SpannableStringBuilder.foregroundColor(
        @ColorInt color: Int,
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    return span(
            span = ForegroundColorSpan(color),
            builderAction = builderAction
    )
}

/**
 * 背景颜色
 */
fun SpannableStringBuilder.backgroundColor(
        @ColorInt color: Int,
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    return span(
            span = BackgroundColorSpan(color),
            builderAction = builderAction
    )
}

/**
 * 粗体
 */
fun SpannableStringBuilder.bold(
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    return span(
            span = StyleSpan(Typeface.BOLD),
            builderAction = builderAction
    )
}

/**
 * 斜体
 */
fun SpannableStringBuilder.italic(
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    return span(
            span = StyleSpan(Typeface.ITALIC),
            builderAction = builderAction
    )
}

/**
 * 删除线
 */
fun SpannableStringBuilder.strikethrough(
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    return span(
            span = StrikethroughSpan(),
            builderAction = builderAction
    )
}

/**
 * 上标
 */
fun SpannableStringBuilder.superscript(
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    return span(
            span = SuperscriptSpan(),
            builderAction = builderAction
    )
}

/**
 * 下标
 */
fun SpannableStringBuilder.subscript(
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    return span(
            span = SubscriptSpan(),
            builderAction = builderAction
    )
}

/**
 * 下划线
 */
fun SpannableStringBuilder.underline(
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    return span(
            span = UnderlineSpan(),
            builderAction = builderAction
    )
}

/**
 * A proportion of 0.5 draws the covered text at half the surrounding size.
 */
fun SpannableStringBuilder.relativeSize(
        proportion: Float,
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    return span(
            span = RelativeSizeSpan(proportion),
            builderAction = builderAction
    )
}

/**
 * 文字区间添加[span]
 */
fun SpannableStringBuilder.span(
        span: Any,
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // Start must be read before the block runs; read afterwards, it would equal the end and the
    // span would cover nothing. An empty block still yields a zero-length span at start.
    val start = length
    builderAction()
    // With INCLUSIVE_EXCLUSIVE, later inserts at the span's start join it, while text appended at
    // its end stays outside, so the appends that follow are unstyled.
    setSpan(span,
            start,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 文字区间添加[spans]
 */
fun SpannableStringBuilder.spans(
        vararg spans: Any,
        builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val start = length
    builderAction()
    // Every span gets the same range. Passing one span object twice just sets it again rather than
    // adding a second copy.
    for (span in spans) {
        setSpan(span,
                start,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return this
}
