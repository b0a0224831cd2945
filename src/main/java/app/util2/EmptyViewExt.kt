/*
 * Builds an empty-state view from a layout and can set its hint text, colour and click action. It
 * then installs the view on the adapter through the adapter's own setEmptyView(View).
 */
package app.util2

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.base.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 空数据加载View
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setEmptyView(
    context: Context,
    hint: String = "",
    textColor: Int = R.color.text_gray_666,
    emptyViewClickBlock: ((View) -> Unit)? = null
) {
    val emptyView = context.getLayoutInflater()
        .inflate(R.layout.layout_empty_no_retry, null)
    // The colour is applied only together with a hint, so with the default empty hint textColor
    // has no effect.
    if (hint.isNotEmpty()) {
        emptyView.findViewById<TextView>(R.id.tv_empty).let {
            it.text = hint
            it.setTextColor(context.getColor(textColor))
        }
    }
    emptyViewClickBlock?.let { block ->
        emptyView.setOnClickListener(block::invoke)
    }
    setEmptyView(emptyView)
}
