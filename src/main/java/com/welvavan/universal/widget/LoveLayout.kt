package com.welvavan.universal.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A layout that answers a double tap with a heart rising from the tapped point and the callback.
 * Single taps go on to the children.
 */
class LoveLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var doubleClickCallback: (() -> Unit)? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            showHeart(e.x, e.y)
            doubleClickCallback?.invoke()
            return true
        }
    })

    fun setDoubleClickCallback(callback: () -> Unit) {
        doubleClickCallback = callback
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        detector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Where no child takes the touch the layout takes it, so the detector also sees the rest of the
     * gesture (the down already reached it through onInterceptTouchEvent).
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked != MotionEvent.ACTION_DOWN) detector.onTouchEvent(event)
        return true
    }

    private fun showHeart(x: Float, y: Float) {
        val heart = TextView(context).apply {
            text = "\u2764"
            textSize = 60f
            setTextColor(Color.parseColor("#FF2C55"))
            gravity = Gravity.CENTER
        }
        addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        heart.post {
            heart.x = x - heart.width / 2f
            heart.y = y - heart.height / 2f
            heart.animate().translationYBy(-heart.height.toFloat()).scaleX(1.5f).scaleY(1.5f).alpha(0f)
                .setDuration(600).withEndAction { removeView(heart) }.start()
        }
    }
}
