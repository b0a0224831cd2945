// Stand-in for PagerGridLayoutManager (com.shencoder:pagergridlayoutmanager), which no registry here
// serves: a grid of rows x columns per page laid out along the orientation, telling its listener the
// page count and the page in view. Only the members the app calls.
package com.shencoder.pagergridlayoutmanager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagerGridLayoutManager(
    private val rows: Int,
    private val columns: Int,
    orientation: Int,
) : GridLayoutManager(null, if (orientation == RecyclerView.HORIZONTAL) rows else columns, orientation, false) {

    interface PagerChangedListener {
        fun onPagerCountChanged(pagerCount: Int)
        fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int)
    }

    private var listener: PagerChangedListener? = null
    private var handlingSlidingConflicts = true
    private var pagerCount = -1
    private var pagerIndex = -1

    fun setPagerChangedListener(listener: PagerChangedListener?) {
        this.listener = listener
    }

    fun setHandlingSlidingConflictsEnabled(enabled: Boolean) {
        handlingSlidingConflicts = enabled
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val count = if (itemCount == 0) 0 else (itemCount - 1) / (rows * columns) + 1
        if (count != pagerCount) {
            pagerCount = count
            listener?.onPagerCountChanged(count)
        }
        selectPage()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) selectPage()
    }

    private fun selectPage() {
        val first = findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val index = first / (rows * columns)
        if (index != pagerIndex) {
            val previous = pagerIndex
            pagerIndex = index
            listener?.onPagerIndexSelected(previous, index)
        }
    }
}
