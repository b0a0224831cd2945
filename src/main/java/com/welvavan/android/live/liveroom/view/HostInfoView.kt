/*
 * Lays out the live room header in code as one horizontal row: avatar, name, online count, invite
 * text and a close icon. setHostInfo fills in the name and avatar from a UserInfo, and the three
 * listener setters attach click handlers to the close icon, the online count and the invite text.
 */
package com.welvavan.android.live.liveroom.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ImageLoader
import com.welvavan.android.live.R
import com.welvavan.android.live.model.UserInfo

/**
 * The room header: host avatar and name, online count (opens the online list), invite (share) and close.
 */
class HostInfoView(context: Context) : LinearLayout(context) {
    private val ivHead = ImageView(context).apply { id = R.id.anchor_head_portrait }
    private val tvName = TextView(context).apply { id = R.id.anchor_name; setTextColor(0xFFFFFFFF.toInt()) }
    private val tvOnline = TextView(context).apply { id = R.id.tv_online_num; setTextColor(0xFFFFFFFF.toInt()); setPadding(24, 0, 24, 0) }
    private val tvInvite = TextView(context).apply { id = R.id.cl_yao_qing; text = "邀请"; setTextColor(0xFFFFFFFF.toInt()); setPadding(24, 0, 24, 0) }
    private val ivClose = ImageView(context).apply {
        id = R.id.iv_close; contentDescription = "关闭"; setBackgroundColor(0x33FFFFFF)
        // The close icon comes from the ticket module's resources, not from this module's R.
        setImageResource(com.welvavan.android.ticket.R.drawable.ic_close)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // These sizes are raw pixels, so the avatar and close icon do not scale with screen
        // density.
        addView(ivHead, LayoutParams(96, 96))
        // Zero width with weight 1 lets the name take all the space left over, which pushes the
        // count, invite and close views to the right edge.
        addView(tvName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvOnline)
        addView(tvInvite)
        addView(ivClose, LayoutParams(72, 72))
    }

    fun setHostInfo(userInfo: UserInfo) {
        tvName.text = userInfo.nickName
        ImageLoader.loadUrlOrDefault(userInfo.avatar, ivHead)
    }

    fun setOnlineCount(count: String) {
        // For example, "12" is shown as 12人在线.
        tvOnline.text = count + "人在线"
    }

    fun setCloseListener(listener: (View) -> Unit) = ivClose.setOnClickListener(listener)

    fun setOnlineListener(listener: (View) -> Unit) = tvOnline.setOnClickListener(listener)

    fun setYaoQingListener(listener: (View) -> Unit) = tvInvite.setOnClickListener(listener)
}
