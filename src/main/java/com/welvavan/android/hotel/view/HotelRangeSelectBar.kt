/*
 * A horizontal slider with two thumbs that picks an integer range. It draws a bar, two circular
 * thumbs and each thumb's value under it. Measurement sets the bar's vertical center and places
 * the thumbs. A touch that lands on a thumb starts a drag; the drag keeps the thumbs at least one
 * diameter apart and turns the thumb's x back into a value between minValue and maxValue.
 * onMeasure has to run before drawing and touches, because thumbStartX, thumbEndX and centerY
 * start at zero and are set only there and while dragging.
 */
package com.welvavan.android.hotel.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.util2.dpToPx
import app.util2.spToPx
import com.welvavan.android.hotel.R
import kotlin.math.max

class HotelRangeSelectBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {
    /**
     * Value bounds and current selection, mapped linearly onto the track. maxValue must differ
     * from minValue, or the float divisions in onMeasure give infinite or NaN thumb positions.
     */
    var minValue = 0
    var maxValue = 100
    var rangeStart = 20
    var rangeEnd = 80

    var barHeight = 10f.dpToPx()
    var barColor = DEFAULT_BAR_COLOR

    var thumbRadius = DEFAULT_THUMB_RADIUS.dpToPx()
    var thumbColor = DEFAULT_THUMB_COLOR

    var labelTextSize = DEFAULT_LABEL_TEXT_SIZE.spToPx()
    var labelTextColor = DEFAULT_LABEL_TEXT_COLOR

    /**
     * The paints copy color and text size from the properties above when the view is built, and
     * onDraw reads the paints, not those properties.
     */
    private val barPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = barColor
    }

    private val thumbPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = thumbColor
    }

    private val labelPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        textSize = labelTextSize
        color = labelTextColor
    }

    private var thumbBitmap: Bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.hotel_tourist_thumb_yellow_stroke)

    /**
     * Thumb centers and the shared vertical center line, all in view pixels.
     */
    private var thumbStartX = 0f
    private var thumbEndX = 0f
    private var centerY = 0f
    /**
     * At most one of these is set during a gesture, and both are cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private var isDraggingStart = false
    private var isDraggingEnd = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制进度条
        canvas.drawRect(
            paddingLeft.toFloat(),
            centerY - barHeight / 2,
            width.toFloat() - paddingRight,
            centerY + barHeight / 2,
            barPaint
        )
        // 绘制开始滑块
        canvas.drawCircle(thumbStartX, centerY, thumbRadius, thumbPaint)

        // 绘制结束滑块
        canvas.drawCircle(thumbEndX, centerY, thumbRadius, thumbPaint)

        // 绘制文本
        val startText = rangeStart.toString()
        val endText = rangeEnd.toString()
        val startTextWidth = labelPaint.measureText(startText)
        val endTextWidth = labelPaint.measureText(endText)
        // Each label is centered on its thumb, and its baseline sits labelTextSize below the bar's
        // bottom edge.
        val startX = thumbStartX - startTextWidth / 2
        val endX = thumbEndX - endTextWidth / 2
        val textY = centerY + barHeight / 2 + labelTextSize
        canvas.drawText(startText, startX, textY, labelPaint)
        canvas.drawText(endText, endX, textY, labelPaint)
    }

    /**
     * The first measure pass puts the thumbs at the two ends of the track and recomputes both
     * values; later passes place the thumbs from the current values. With minValue 0 and maxValue
     * 100 this gives rangeStart 0 and rangeEnd 100, so the 20 and 80 defaults never last past
     * layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The width spec's size is used whatever its mode. The height is the bar plus one line of
        // label text plus vertical padding.
        val desiredHeight = (barHeight + labelTextSize).toInt() + paddingTop + paddingBottom
        // The bar is centered half a bar height below the top padding.
        centerY = paddingTop + barHeight / 2
        // measuredWidth is still zero until the first setMeasuredDimension call, and that tells
        // the first pass apart from later ones.
        if (measuredWidth != 0) {
            // The track runs from one thumb radius inside the left padding to one radius inside
            // the right. Example: width 1000, no padding and radius 40 give trackWidth 920, so
            // rangeStart 20 of 0..100 puts thumbStartX at 40 + 0.2 * 920 = 224.
            val trackWidth = desiredWidth - paddingLeft - paddingRight - 2 * thumbRadius
            thumbStartX = paddingLeft + thumbRadius + (rangeStart - minValue).toFloat() / (maxValue - minValue) * trackWidth
            thumbEndX = paddingLeft + thumbRadius + (rangeEnd - minValue).toFloat() / (maxValue - minValue) * trackWidth
            setMeasuredDimension(desiredWidth, desiredHeight)
            return
        }
        // On the first pass the start thumb sits at the track's left end, so the numerator below
        // is zero and rangeStart becomes minValue.
        thumbStartX = paddingLeft + thumbRadius
        rangeStart = ((thumbStartX - paddingLeft - thumbRadius)/(desiredWidth - paddingLeft - paddingRight - 2 * thumbRadius)
                * (maxValue - minValue)).toInt() + minValue
        // The end thumb sits at the track's right end, so the ratio below is about 1 and rangeEnd
        // comes out at maxValue.
        thumbEndX = desiredWidth - paddingRight - thumbRadius
        rangeEnd = ((thumbEndX - paddingLeft - thumbRadius)/(desiredWidth - paddingLeft - paddingRight - 2 * thumbRadius)
                * (maxValue - minValue)).toInt() + minValue
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * Returns true for every event, so the view keeps getting the whole gesture, even when the
     * touch missed both thumbs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // If the touch point lies inside both thumb circles, the start thumb wins because
                // it is checked first.
                val isStartTouched = isTouchingStart(event.x, event.y)
                val isEndTouched = isTouchingEnd(event.x, event.y)
                when {
                    isStartTouched -> {
                        isDraggingStart = true
                    }
                    isEndTouched -> {
                        isDraggingEnd = true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDraggingStart) {
                    // Clamps the start thumb between the track's left end and one diameter left of
                    // the end thumb. Example: radius 40, thumbEndX 500 and a finger at 480 give
                    // min(480, 420) = 420.
                    thumbStartX = max(
                        thumbRadius + paddingLeft,
                        Math.min(event.x, thumbEndX - 2f * thumbRadius)
                    )
                    // Reverses the onMeasure mapping using the current width. toInt truncates, so
                    // a ratio of 0.199 over 0..100 gives 19 plus minValue.
                    rangeStart = ((thumbStartX - paddingLeft - thumbRadius)/(width - paddingLeft - paddingRight - 2 * thumbRadius)
                            * (maxValue - minValue)).toInt() + minValue
                } else if (isDraggingEnd) {
                    // Clamps the end thumb between one diameter right of the start thumb and the
                    // track's right end.
                    thumbEndX = Math.min(
                        width.toFloat() - paddingRight - thumbRadius,
                        max(event.x, 1f * thumbStartX + 2f * thumbRadius)
                    )
                    rangeEnd = ((thumbEndX - paddingLeft - thumbRadius)/(width - paddingLeft - paddingRight - 2 * thumbRadius)
                            * (maxValue - minValue)).toInt() + minValue
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lifting or cancelling ends any drag, so the next ACTION_DOWN has to hit a thumb
                // again.
                isDraggingStart = false
                isDraggingEnd = false
            }
        }
        return true
    }

    /**
     * Inclusive hit test that compares squared distances, so no square root is needed.
     */
    fun isTouchingEnd(x: Float, y: Float): Boolean {
        return (x - thumbEndX) * (x - thumbEndX) + (y - centerY) * (y - centerY) <= thumbRadius * thumbRadius
    }

    fun isTouchingStart(x: Float, y: Float): Boolean {
        return (x - thumbStartX) * (x - thumbStartX) + (y - centerY) * (y - centerY) <= thumbRadius * thumbRadius
    }

    companion object {
        const val DEFAULT_BAR_HEIGHT  = 10f
        const val DEFAULT_BAR_COLOR = -0x333334
        const val DEFAULT_THUMB_RADIUS  = 20f
        const val DEFAULT_THUMB_COLOR = -0xcc9901
        const val DEFAULT_LABEL_TEXT_SIZE  = 14f
        const val DEFAULT_LABEL_TEXT_COLOR = -0xcccccd
    }
}
