/*
 * Builds a column of white text in code: a fixed "ended" title, an audience count line and a
 * purple back button, with no layout file. Callers fill in the count with setCount and attach the
 * leave action with setCloseListener.
 */
package com.welvavan.android.live.liveroom.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welvavan.android.live.R

/**
 * Shown when the live has ended: the audience count and a button back out of the room.
 */
class CloseRoomView(context: Context) : LinearLayout(context) {
    private val tvTitle = TextView(context).apply { id = R.id.finish_room_tips; text = "直播已结束"; setTextColor(0xFFFFFFFF.toInt()); textSize = 20f }
    private val tvCount = TextView(context).apply { id = R.id.tv_count; setTextColor(0xFFFFFFFF.toInt()) }
    private val tvBack = TextView(context).apply { id = R.id.leave; text = "返回"; setTextColor(0xFFFFFFFF.toInt()); setPadding(48, 24, 48, 24); setBackgroundColor(0xFFA653FF.toInt()) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(tvTitle)
        addView(tvCount)
        addView(tvBack)
    }

    fun setCount(count: String) {
        // The count is shown exactly as given after the label, so "35" becomes 观看人数：35.
        tvCount.text = "观看人数：$count"
    }

    fun setCloseListener(listener: (View) -> Unit) = tvBack.setOnClickListener(listener)
}
