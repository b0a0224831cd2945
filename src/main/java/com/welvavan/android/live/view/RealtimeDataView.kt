/*
 * Builds its rows in code: each line call makes a white text row and adds it to the view. The
 * order of the properties sets the order of the rows, with close last. The setters write formatted
 * text, and a row shows nothing until its setter is called.
 */
package com.welvavan.android.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.welvavan.android.live.R

/**
 * The live stream's figures (bitrate, frame rate, delay, loss, network), with a close button.
 */
class RealtimeDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private fun line(id: Int) = TextView(context).apply {
        this.id = id
        setTextColor(0xFFFFFFFF.toInt())
        textSize = 11f
        this@RealtimeDataView.addView(this)
    }

    private val tvKbs = line(R.id.tv_kbs)
    private val tvFps = line(R.id.tv_fps)
    private val tvDelay = line(R.id.tv_delay)
    private val tvPacketLoss = line(R.id.tv_packet_loss)
    private val tvDown = line(R.id.tv_downlink_network)
    private val tvUp = line(R.id.tv_uplink_network)
    private val close = line(R.id.iv_close).apply { text = "关闭" }

    /**
     * The property initializers above run first, so the rows already exist when orientation and
     * padding are set.
     */
    init {
        orientation = VERTICAL
        setBackgroundColor(0xCC111014.toInt())
        setPadding(16, 16, 16, 16)
    }

    fun setKbs(kbs: Int) { tvKbs.text = "码率：${kbs}kbps" }
    fun setFps(fps: Int) { tvFps.text = "帧率：${fps}fps" }
    fun setDelay(delay: Int) { tvDelay.text = "延迟：${delay}ms" }
    fun setPacketLoss(loss: Int) { tvPacketLoss.text = "丢包率：$loss%" }
    /**
     * A null speed shows as "-".
     */
    fun setDownlinkNetwork(speed: String?) { tvDown.text = "下行网络：${speed ?: "-"}" }
    fun setUplinkNetwork(speed: String?) { tvUp.text = "上行网络：${speed ?: "-"}" }

    /**
     * The close row only calls the listener; hiding the view is left to the listener.
     */
    fun setOnHideListener(listener: () -> Unit) {
        close.setOnClickListener { listener() }
    }
}
