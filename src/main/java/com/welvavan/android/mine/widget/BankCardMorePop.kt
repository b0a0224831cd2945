/*
 * A popup anchored to the bottom with a transparent background that offers two text options.
 * Tapping either one runs the matching callback supplied by the caller and then dismisses the
 * popup, so the caller's code runs while the popup is still showing.
 */
package com.welvavan.android.mine.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.welvavan.android.mine.R
import razerdp.basepopup.BasePopupWindow

class BankCardMorePop(
    private val context: Context,
    val detailCallback: () -> Unit,
    val unBindCallback: () -> Unit
) : BasePopupWindow(context) {

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<TextView>(R.id.tv_mx)
            .setOnClickListener(::onDetailClick)

        contentView.findViewById<TextView>(R.id.tv_jb)
            .setOnClickListener(::onUnBindClick)
    }

    init {
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(Color.TRANSPARENT)
        setContentView(createPopupById(R.layout.pop_banck_card_more))
    }

    /**
     * The View argument is unused and exists only so this function can be passed as a click
     * listener; unBind follows the same run-then-dismiss order.
     */
    private fun onDetailClick(v: View) {
        detailCallback.invoke()
        dismiss()
    }

    private fun onUnBindClick(v: View) {
        unBindCallback.invoke()
        dismiss()
    }
}
