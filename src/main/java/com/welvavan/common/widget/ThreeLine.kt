/*
 * Draws three vertical white lines rising from the bottom of a square view, with their top ends
 * moving steadily downward as one repeating one-second animation runs. Attaching to a window
 * starts the animation, and detaching cancels it. Each frame recomputes the three end points from
 * the current height and redraws.
 */
package com.welvavan.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class ThreeLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private var lineTopY = 0f
    private var lineMiddleY = 0f
    private var lineBottomY = 0f
    private val paint = Paint().apply {
        color = resources.getColor(android.R.color.white, null)
        strokeWidth = 5f
        isAntiAlias = true
    }

    /**
     * Shrinks the view to a square using its smaller measured side; for example, 200x120 becomes
     * 120x120.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthX = measuredWidth
        val heightY = measuredHeight
        val min = widthX.coerceAtMost(heightY)
        setMeasuredDimension(min, min)
    }

    /**
     * Runs linearly from 0.1 to 1 each second and then jumps back, so the lines grow back to full
     * length at each restart.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0.1f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            updateLines(value)
        }
    }


    private fun updateLines(value: Float) {
        lineTopY = value * height
        // The offsets keep the lines staggered. With height 90 and value 0.1, the ends are at 9,
        // 38.7 and 68.4, giving lengths 81, 51.3 and 21.6. The middle and right ends pass the
        // bottom once value exceeds 0.67 and 0.34.
        lineMiddleY = (value + 0.33f) * height
        lineBottomY = (value + 0.66f) * height
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The lines sit at one third, one half and two thirds of the width. Each runs from the
        // bottom edge up to its computed end.
        canvas.drawLine(width / 3f, height.toFloat(), width / 3f, lineTopY, paint)
        canvas.drawLine(width / 2f, height.toFloat(), width / 2f, lineMiddleY, paint)
        canvas.drawLine(width / 3f * 2, height.toFloat(), width / 3f * 2, lineBottomY, paint)
    }


}
