package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [space] pixels between a list's items. [includeEdge] also puts it along the sides across the
 * scrolling direction, [includeVerticalEdge] along the other two sides of each item, and
 * [includeFirst] / [includeLast] before the first and after the last item. A grid spaces its columns
 * evenly, with [includeEdge] adding the outer columns' edges.
 */
class SpaceItemDecoration @JvmOverloads constructor(
    private val space: Int,
    private val includeEdge: Boolean = false,
    private val includeVerticalEdge: Boolean = false,
    private val includeFirst: Boolean = false,
    private val includeLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val manager = parent.layoutManager
        if (manager is GridLayoutManager) {
            val spanCount = manager.spanCount
            val column = position % spanCount
            if (includeEdge) {
                outRect.left = space - column * space / spanCount
                outRect.right = (column + 1) * space / spanCount
            } else {
                outRect.left = column * space / spanCount
                outRect.right = space - (column + 1) * space / spanCount
            }
            if (position < spanCount && includeFirst) outRect.top = space
            outRect.bottom = if (position >= count - (count - 1) % spanCount - 1 && !includeLast) 0 else space
            return
        }
        val vertical = (manager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val before = if (position == 0 && includeFirst) space else 0
        val after = if (position < count - 1 || includeLast) space else 0
        val side = if (includeEdge) space else 0
        val across = if (includeVerticalEdge) space else 0
        if (vertical) outRect.set(side, before, side, after) else outRect.set(before, across, after, across)
    }
}
