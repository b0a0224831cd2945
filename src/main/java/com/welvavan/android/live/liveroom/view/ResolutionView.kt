/*
 * A text item whose label and encoder settings come from its view id rather than from attributes.
 * spec maps each known resolution id to a name, size, bitrate and frame rate, and the getters read
 * those values for the chosen item.
 */
package com.welvavan.android.live.liveroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.welvavan.android.live.R

/**
 * One resolution choice of the resolution sheet; which one it is follows from its id (resolution_1080 ... _180).
 */
class ResolutionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    private class Spec(val name: String, val width: Int, val height: Int, val bitrate: Int, val fps: Int)

    /**
     * Recomputed from id on every read, and any id not listed falls back to 180P; for example,
     * resolution_720 gives 720 by 1280 at bitrate 1500.
     */
    private val spec: Spec
        get() = when (id) {
            R.id.resolution_1080 -> Spec("1080P", 1080, 1920, 3000, 15)
            R.id.resolution_720 -> Spec("720P", 720, 1280, 1500, 15)
            R.id.resolution_540 -> Spec("540P", 540, 960, 1200, 15)
            R.id.resolution_360 -> Spec("360P", 360, 640, 600, 15)
            R.id.resolution_270 -> Spec("270P", 270, 480, 400, 15)
            else -> Spec("180P", 180, 320, 300, 15)
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(0xFFFFFFFF.toInt())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The label is set only here, after XML inflation, when the id is already known; an
        // instance made in code never gets its label this way.
        text = spec.name
    }

    fun setCheck(check: Boolean) {
        isSelected = check
        setTextColor(if (check) 0xFFA653FF.toInt() else 0xFFFFFFFF.toInt())
    }

    fun getResolutionWidth() = spec.width
    fun getResolutionHeight() = spec.height
    fun getResolutionBitrate() = spec.bitrate
    fun getResolutionFPS() = spec.fps
}
