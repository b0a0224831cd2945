package com.welvavan.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view whose content (an amount or a count) is set on its own, below its label. */
class MultipleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var contentText: CharSequence = ""
        private set

    fun setContentText(content: CharSequence?) {
        contentText = content ?: ""
        text = contentText
    }
}
