/*
 * Shows a centered loading image in a popup with a transparent background, which can optionally
 * close on outside taps. Both constructors, for a Context or a Fragment host, build the same
 * ImageView from the loading_popup_window drawable. show only calls showPopupWindow.
 */
package com.welvavan.base.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.welvavan.base.R

import compat.ColorHelper

import razerdp.basepopup.BasePopupWindow

class LoadingPopupWindow : BasePopupWindow {

    /**
     * Holds the flag passed to the constructor; setOutSideDismiss has already been applied from
     * that argument, and assigning this field does not call it again.
     */
    var outDismiss = true

    constructor(context: Context, outDismiss: Boolean = true) : super(context) {
        setOutSideDismiss(outDismiss)
        setPopupGravity(Gravity.CENTER)
        setBackgroundColor(Color.TRANSPARENT)
        val view =
            ImageView(this.context).apply {
                setImageDrawable(
                    ColorHelper.getDrawable(
                        this@LoadingPopupWindow.context, R.drawable.loading_popup_window
                    )
                )
            }
        setContentView(
            view
        )
        this.outDismiss = outDismiss
    }

    constructor(fragment: Fragment, outDismiss: Boolean = true) : super(fragment) {
        setOutSideDismiss(outDismiss)
        setPopupGravity(Gravity.CENTER)
        setBackgroundColor(Color.TRANSPARENT)
        val view =
            ImageView(this.context).apply {
                setImageDrawable(
                    ColorHelper.getDrawable(
                        context, R.drawable.loading_popup_window
                    )
                )
            }
        setContentView(
            view
        )
        this.outDismiss = outDismiss
    }

    fun show() {
        showPopupWindow()
    }
}
