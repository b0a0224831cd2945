/*
 * Bottom-anchored popup showing the amount a friend is asked to pay, with a button that only
 * closes it. The content is built in code, with no layout resource, and money is read once when it
 * is built.
 */
package com.welvavan.pay.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.formatDoubleTwoDecimals
import razerdp.basepopup.BasePopupWindow

/**
 * 朋友代付：显示需要朋友代付的金额
 */
class PopPayForAnother(context: Context, money: Double) : BasePopupWindow(context) {

    init {
        setPopupGravity(Gravity.BOTTOM)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                // money is formatted by formatDoubleTwoDecimals at construction time, so a later
                // change to the amount is not shown unless a new popup is made.
                text = "找朋友帮我付 ￥${money.formatDoubleTwoDecimals()}"
                textSize = 16f
                setTextColor(Color.parseColor("#333333"))
            })
            addView(Button(context).apply {
                text = "确定"
                // This button has no callback beyond dismissing the popup.
                setOnClickListener { dismiss() }
            })
        }
        setContentView(content)
    }
}
