/*
 * Centred popup with a fixed success message and one confirm button; the button closes the popup
 * and then runs the block passed to the constructor. The content is built in code, with no layout
 * resource.
 */
package com.welvavan.pay.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow

/**
 * 代付订单创建成功，确定后回调 block
 */
class PopCreatePayForAnotherSuccess(context: Context, val block: () -> Unit) : BasePopupWindow(context) {

    init {
        setPopupGravity(Gravity.CENTER)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // setPadding takes pixels, so the 48 inset is not scaled by screen density.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                text = "代付订单创建成功"
                textSize = 16f
                setTextColor(Color.parseColor("#333333"))
            })
            addView(Button(context).apply {
                text = "确定"
                // dismiss runs first, so block runs with the popup already closing and may open
                // another screen or popup.
                setOnClickListener {
                    dismiss()
                    block()
                }
            })
        }
        setContentView(content)
    }
}
