package com.welvavan.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text of two parts, a fixed prefix (e.g. "销量") followed by the content the code sets.
 */
class MultipleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var prefixText: CharSequence = ""
    var contentText: CharSequence = ""
        private set

    fun setPrefixText(prefix: CharSequence?) {
        prefixText = prefix ?: ""
        text = "$prefixText$contentText"
    }

    fun setContentText(content: CharSequence?) {
        contentText = content ?: ""
        text = "$prefixText$contentText"
    }
}
