/*
 * Draws the letters A to Z and "#" top to bottom in equal slots and maps each touch's height to
 * one of them. The listener hears once per new letter while the finger moves, and once more when
 * the touch ends or is cancelled.
 */
package com.welvavan.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The letter index at the side of a list: touching or sliding over a letter reports it, letting go
 * reports the end of the touch.
 */
class SideBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnLetterTouchListener {
        fun onLetterChanged(selectStr: String)
        fun onTouchingEnded()
    }

    /**
     * Twenty-seven entries; the same count sizes the drawing slots and the touch mapping.
     */
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        // Given in scaled pixels, so the text follows the user's font size setting.
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var listener: OnLetterTouchListener? = null
    /**
     * Index last reported, or -1 between touches; it stops repeat reports while the finger stays
     * on one letter.
     */
    private var chosen = -1

    fun setOnTouchingLetterChangedListener(listener: OnLetterTouchListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        // With a height of 540 each slot is 20 pixels and letter i sits on baseline 20·i + 15.
        val h = height.toFloat() / letters.size
        letters.forEachIndexed { i, s -> canvas.drawText(s, width / 2f, h * i + h * 0.75f, paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With a height of 540, y = 110 gives 110 / 540 · 27 = 5.5, truncated to 5, which is "F";
        // points above or below the bar clamp to "A" or "#".
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The reset lets the next touch report even the same letter again.
                chosen = -1
                listener?.onTouchingEnded()
            }
            else -> if (index != chosen) {
                chosen = index
                listener?.onLetterChanged(letters[index])
            }
        }
        // Claiming every event keeps the moves and the final up coming to this view.
        return true
    }
}
