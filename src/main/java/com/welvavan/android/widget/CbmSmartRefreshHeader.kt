package com.welvavan.android.widget

import al.b_2
import al.c_2
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.welvavan.base.widget.CbmLogoLoadingView
import ext.dp2px
import zk.d_2
import zk.e_2
import zk.f_2

/**
 * The refresh layout uses this view directly as its header, since getView returns the view itself.
 */
class CbmSmartRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), d_2 {

    /**
     * This is the only child, centered by the rule below; the code here shows it but never hides
     * it.
     */
    val loadingView = CbmLogoLoadingView(context)

    init {
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(CENTER_IN_PARENT)
        addView(loadingView, layoutParams)

        // Keeps the header at least 60 dp tall even when the loading view is smaller.
        minimumHeight = dp2px(60F)
    }

    @SuppressLint("RestrictedApi")
    override fun b(
        refreshLayout: f_2, oldState: b_2, newState: b_2
    ) {
        // Any other state leaves visibility as it was, so once shown the loading view stays
        // visible.
        when (newState) {
            b_2.PullDownToRefresh -> loadingView.visibility = View.VISIBLE
            b_2.Refreshing -> {
                loadingView.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun h(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun e(refreshLayout: f_2, success: Boolean): Int {
        // The same 500 is returned whether success is true or false.
        return 500
    }

    @SuppressLint("RestrictedApi")
    override fun f(kernel: e_2, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun j(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    override fun getSpinnerStyle(): c_2 {
        return c_2.d
    }

    override fun getView(): View = this

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun l() = false

    @SuppressLint("RestrictedApi")
    override fun i(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun m(
        isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int
    ) {

    }

    override fun k(
        duration: Int, dragRate: Float, animationOnly: Boolean
    ): Boolean = true
}
