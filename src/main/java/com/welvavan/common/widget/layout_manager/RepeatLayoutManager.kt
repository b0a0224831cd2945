/*
 * Lays items in one row or column that wraps from the last item back to the first, so scrolling
 * never reaches an end. The scroll state is just the first visible position and how far it has
 * scrolled out of view. Every layout pass and every scroll step recycles all children and rebuilds
 * them from that state by measuring items one after another until the visible area is full.
 */
package com.welvavan.common.widget.layout_manager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 首尾相接、无限循环的线性布局：列表按 orientation 排成一行，滚过最后一项后接着显示第一项
 */
class RepeatLayoutManager(private val orientation: Int) : RecyclerView.LayoutManager() {

    // 第一个可见项的位置，以及它已滚出视野的像素
    private var firstPosition = 0
    private var firstOffset = 0

    /**
     * Anything other than VERTICAL is treated as horizontal.
     */
    private val vertical get() = orientation == RecyclerView.VERTICAL

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        if (vertical) RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        else RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun canScrollVertically() = vertical

    override fun canScrollHorizontally() = !vertical

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        removeAndRecycleAllViews(recycler)
        if (itemCount == 0) return
        // Pulls a saved position back into range when the item count has shrunk.
        firstPosition %= itemCount
        fill(recycler)
    }

    /**
     * Only the axis matching the orientation ever moves.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        if (vertical) scrollBy(dy, recycler) else 0

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        if (vertical) 0 else scrollBy(dx, recycler)

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (itemCount == 0 || delta == 0) return 0
        // Forward example: offset 30, delta 50 gives 80; a first item 60 long is passed, leaving
        // offset 20 on the next position.
        firstOffset += delta
        // 滚过的项移到队尾，往回滚时从队尾补到队首
        while (firstOffset > 0) {
            val size = sizeOf(firstPosition, recycler)
            // A zero-size item would never be passed, so the loop stops instead of spinning.
            if (size <= 0 || firstOffset < size) break
            firstOffset -= size
            firstPosition = (firstPosition + 1) % itemCount
        }
        while (firstOffset < 0) {
            // Backward example: offset -10 steps back to the previous item; if it is 60 long the
            // offset becomes 50 inside it.
            firstPosition = (firstPosition - 1 + itemCount) % itemCount
            val size = sizeOf(firstPosition, recycler)
            // A zero-size item cannot absorb a negative offset, so the offset is reset to show it
            // from its start.
            if (size <= 0) { firstOffset = 0; break }
            firstOffset += size
        }
        removeAndRecycleAllViews(recycler)
        fill(recycler)
        // The whole delta is always reported as consumed, so RecyclerView never sees an edge.
        return delta
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        val end = if (vertical) height - paddingBottom else width - paddingRight
        // Starting before the padding by firstOffset leaves the first item partly hidden by the
        // amount already scrolled.
        var start = (if (vertical) paddingTop else paddingLeft) - firstOffset
        var position = firstPosition
        var laid = 0
        // 最多排一轮加一项，列表比视野短时也会循环补满
        while (start < end && laid <= itemCount * 2) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val size = size(view)
            if (vertical) {
                // The cross axis starts at the padding and uses the item's own measured size.
                layoutDecoratedWithMargins(view, paddingLeft, start, paddingLeft + getDecoratedMeasuredWidth(view), start + size)
            } else {
                layoutDecoratedWithMargins(view, start, paddingTop, start + size, paddingTop + getDecoratedMeasuredHeight(view))
            }
            // The zero-size view is still added but stops the fill, since it would never advance
            // start.
            if (size <= 0) break
            start += size
            position = (position + 1) % itemCount
            laid++
        }
    }

    private fun sizeOf(position: Int, recycler: RecyclerView.Recycler): Int {
        // Measures by briefly attaching the view, then hands it back to the recycler.
        val view = recycler.getViewForPosition(position)
        addView(view)
        measureChildWithMargins(view, 0, 0)
        val size = size(view)
        removeAndRecycleView(view, recycler)
        return size
    }

    private fun size(view: View) =
        if (vertical) getDecoratedMeasuredHeight(view) else getDecoratedMeasuredWidth(view)
}
