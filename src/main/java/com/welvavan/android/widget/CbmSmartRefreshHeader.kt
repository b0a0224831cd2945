/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a logo loading view centred in a
 * RelativeLayout. The refresh layout drives it through the RefreshHeader callbacks. Only
 * onStateChanged changes the view: it makes the loading view visible when pulling down and while
 * refreshing. Most other callbacks are empty. The header also reports the Scale spinner style,
 * asks for a 500 ms pause after finishing, and returns true from autoOpen.
 */
package com.welvavan.android.widget

import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.welvavan.base.widget.CbmLogoLoadingView
import app.util2.dpToPx
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CbmSmartRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RefreshHeader {

    val loadingView = CbmLogoLoadingView(context)

    init {
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(CENTER_IN_PARENT)
        addView(loadingView, layoutParams)

        // 60 dp is converted to pixels and truncated to an Int. On a 3.0 density screen this gives
        // 180 px, the smallest height the header may have.
        minimumHeight = 60F.dpToPx().toInt()
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState
    ) {
        // Only these two states touch the loading view. Every other state leaves its visibility as
        // it was.
        when (newState) {
            RefreshState.PullDownToRefresh -> loadingView.visibility = View.VISIBLE
            RefreshState.Refreshing -> {
                loadingView.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // SmartRefreshLayout waits this many milliseconds in the finished state before closing the
        // header. The value is the same whether or not the refresh succeeded.
        return 500
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Scale
    }

    /**
     * The header itself is the view that the refresh layout places and moves.
     */
    override fun getView(): View = this

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * Returning false tells the layout this header does not take horizontal drag, so the empty
     * onHorizontalDrag below does nothing.
     */
    override fun isSupportHorizontalDrag() = false

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int
    ) {

    }

    /**
     * The arguments are ignored and true is always returned.
     */
    override fun autoOpen(
        duration: Int, dragRate: Float, animationOnly: Boolean
    ): Boolean = true
}
