/*
 * Keeps prefix, content and suffix as separate strings. The shown text is set to their
 * concatenation whenever any one changes. The first values come from the MultipleTextView
 * styleable attributes in the layout.
 */
package com.welvavan.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.welvavan.common.R

/**
 * 前缀 + 内容 + 后缀 组成的文本，例如 "￥" + "12.50"、"销量" + "120"；前后缀和颜色可在布局中设置
 */
class MultipleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var prefixText: String = ""
        set(value) {
            // Each setter rebuilds the whole text. Text set directly on the view is overwritten by
            // the next change to any part.
            field = value
            refreshText()
        }

    var contentText: String = ""
        set(value) {
            field = value
            refreshText()
        }

    var suffixText: String = ""
        set(value) {
            field = value
            refreshText()
        }

    init {
        // Assigning the properties here runs their setters, so the text is built during
        // construction; a missing attribute becomes empty.
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultipleTextView)
        prefixText = a.getString(R.styleable.MultipleTextView_prefixText) ?: ""
        contentText = a.getString(R.styleable.MultipleTextView_contentText) ?: ""
        suffixText = a.getString(R.styleable.MultipleTextView_suffixText) ?: ""
        a.recycle()
    }

    /**
     * Takes any CharSequence. Null clears the content, and toString drops any spans.
     */
    fun setContentText(text: CharSequence?) {
        contentText = text?.toString() ?: ""
    }

    fun setPrefixText(text: CharSequence?) {
        prefixText = text?.toString() ?: ""
    }

    private fun refreshText() {
        text = prefixText + contentText + suffixText
    }
}
