/*
 * Draws one bar per page across the view's width, the bar at the selected index in red and the
 * rest in grey; callers set the page count, then the selected index, and each setter asks for a
 * redraw.
 */
package com.welvavan.universal.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of short bars, one per page, the selected one highlighted.
 */
class LinePageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var totalPage = 0
        private set
    var selectIndex = 0
        private set

    fun setTotalPage(total: Int) {
        totalPage = total
        // With one page or none, the bar row is hidden and takes no space.
        visibility = if (total > 1) VISIBLE else GONE
        invalidate()
    }

    fun setSelectIndex(index: Int) {
        selectIndex = index
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (totalPage <= 0) return
        // Bars share the width equally: a width of 300 with 3 pages gives bars 100 wide.
        val w = width.toFloat() / totalPage
        for (i in 0 until totalPage) {
            paint.color = if (i == selectIndex) Color.parseColor("#FF4A3F") else Color.parseColor("#DDDDDD")
            canvas.drawRect(i * w, 0f, (i + 1) * w, height.toFloat(), paint)
        }
    }
}
