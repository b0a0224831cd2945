// Stand-in for PagerGridLayoutManager (com.shencoder:pagergridlayoutmanager), which no registry here
// serves: pages of rows x columns, filled row by row, each cell a column's share of the page width (and a
// row's share of its height where the height is fixed, else the tallest item's height). Pages lie side by
// side along the orientation and a scroll comes to rest on a page; the listener hears the page count and
// the page in view. Only the members the app calls.
package com.shencoder.pagergridlayoutmanager

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PagerGridLayoutManager(
    private val rows: Int,
    private val columns: Int,
    private val orientation: Int,
) : RecyclerView.LayoutManager() {

    interface PagerChangedListener {
        fun onPagerCountChanged(pagerCount: Int)
        fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int)
    }

    private var listener: PagerChangedListener? = null
    private var handlingSlidingConflicts = true
    private var pagerCount = -1
    private var pagerIndex = -1
    private var recyclerView: RecyclerView? = null

    /** How far the pages are scrolled along the orientation, in pixels. */
    private var offset = 0

    private val horizontal get() = orientation == RecyclerView.HORIZONTAL
    private val pageWidth get() = width - paddingLeft - paddingRight
    private val pageHeight get() = height - paddingTop - paddingBottom
    private val pageLength get() = if (horizontal) pageWidth else pageHeight
    private val maxOffset get() = maxOf(0, (pages(itemCount) - 1) * pageLength)

    private fun pages(count: Int) = if (count == 0) 0 else (count - 1) / (rows * columns) + 1

    fun setPagerChangedListener(listener: PagerChangedListener?) {
        this.listener = listener
    }

    fun setHandlingSlidingConflictsEnabled(enabled: Boolean) {
        handlingSlidingConflicts = enabled
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = horizontal

    override fun canScrollVertically() = !horizontal

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    /** Without a fixed height the grid is as tall as its rows of the first item. */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY || state.itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        val width = chooseSize(widthSpec, paddingLeft + paddingRight, minimumWidth)
        val cell = recycler.getViewForPosition(0)
        val cellHeight = measureCell(cell, (width - paddingLeft - paddingRight) / columns, null)
        recycler.recycleView(cell)
        setMeasuredDimension(width, chooseSize(heightSpec, paddingTop + paddingBottom + rows * cellHeight, minimumHeight))
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0 || pageWidth <= 0) return
        offset = offset.coerceIn(0, maxOffset)
        val cellWidth = pageWidth / columns
        val fixedHeight = if (getHeightMode() == View.MeasureSpec.EXACTLY) pageHeight / rows else null
        // Every item is fetched, added and laid out in one pass and none is recycled as pages
        // scroll, unlike the library, which keeps views only around the page in view; the scroll
        // methods below just shift these views.
        val views = (0 until state.itemCount).map { position -> recycler.getViewForPosition(position).also { addView(it) } }
        val cellHeight = views.maxOf { measureCell(it, cellWidth, fixedHeight) }
        views.forEachIndexed { position, view ->
            val page = position / (rows * columns)
            val cell = position % (rows * columns)
            val left = paddingLeft + cell % columns * cellWidth + (if (horizontal) page * pageWidth - offset else 0)
            val top = paddingTop + cell / columns * cellHeight + (if (horizontal) 0 else page * pageHeight - offset)
            layoutDecoratedWithMargins(view, left, top, left + cellWidth, top + cellHeight)
        }
    }

    /** Measures [view] to fill a cell [cellWidth] wide and [cellHeight] high (its own height if null); returns the height it takes. */
    private fun measureCell(view: View, cellWidth: Int, cellHeight: Int?): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val insets = Rect().also { calculateItemDecorationsForChild(view, it) }
        val horizontalSpace = params.leftMargin + params.rightMargin + insets.left + insets.right
        val verticalSpace = params.topMargin + params.bottomMargin + insets.top + insets.bottom
        view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth - horizontalSpace, View.MeasureSpec.EXACTLY),
            if (cellHeight == null) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            else View.MeasureSpec.makeMeasureSpec(cellHeight - verticalSpace, View.MeasureSpec.EXACTLY))
        return view.measuredHeight + verticalSpace
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val consumed = (offset + dx).coerceIn(0, maxOffset) - offset
        offset += consumed
        offsetChildrenHorizontal(-consumed)
        return consumed
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val consumed = (offset + dy).coerceIn(0, maxOffset) - offset
        offset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val count = pages(itemCount)
        if (count != pagerCount) {
            pagerCount = count
            listener?.onPagerCountChanged(count)
        }
        selectPage()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_DRAGGING && handlingSlidingConflicts) {
            recyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
        }
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageLength <= 0) return
        val rest = (offset + pageLength / 2) / pageLength * pageLength - offset
        if (rest == 0) selectPage()
        else if (horizontal) recyclerView?.smoothScrollBy(rest, 0) else recyclerView?.smoothScrollBy(0, rest)
    }

    private fun selectPage() {
        if (itemCount == 0 || pageLength <= 0) return
        val index = (offset + pageLength / 2) / pageLength
        if (index != pagerIndex) {
            val previous = pagerIndex
            pagerIndex = index
            listener?.onPagerIndexSelected(previous, index)
        }
    }
}
