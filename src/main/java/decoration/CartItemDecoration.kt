/*
 * Gives every row of the adapter's list except the last a bottom gap of 8dp converted to pixels,
 * so rows are spaced without a trailing gap.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 购物车 / 确认订单商品列表的间隔：除最后一项外，每项下方留 8dp
 */
class CartItemDecoration(context: Context, private val adapter: BaseQuickAdapter<*, *>) : RecyclerView.ItemDecoration() {

    private val space = 8f.dpToPx().toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has NO_POSITION and gets no gap.
        if (position != RecyclerView.NO_POSITION && position < adapter.data.size - 1) {
            outRect.bottom = space
        }
    }
}
