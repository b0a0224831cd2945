package com.welvavan.android.live.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A lane of passing messages: each item gets a view from the create block, filled by the bind block,
 * and leaves the lane after the duration.
 */
class DanmuLaneView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private var createView: (() -> View)? = null
    private var bindView: ((T?, View) -> Unit)? = null
    private var duration = 4000L
    private val handler = Handler(Looper.getMainLooper())

    init {
        orientation = VERTICAL
    }

    fun setCreateView(block: () -> View) {
        createView = block
    }

    fun setBindView(block: (T?, View) -> Unit) {
        bindView = block
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun addItem(item: T?) {
        val view = createView?.invoke() ?: return
        bindView?.invoke(item, view)
        addView(view)
        handler.postDelayed({ removeView(view) }, duration)
    }

    fun addItems(items: List<T>?) {
        items?.forEach { addItem(it) }
    }
}
