/*
 * Builds its buttons in code. The four feature buttons pass clicks to OnLayerBtnClick. The mic and
 * camera buttons report the new on/off values wanted, which button changed and micState. The flags
 * and alpha change only when the owner calls setMicOn or setCameraOn, and the two buttons stay
 * hidden until showMicButton(true).
 */
package com.welvavan.android.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.welvavan.android.live.R

/**
 * The audience's bottom bar: goods, gift, cart, danmu, and the mic and camera buttons of a seat on the mic.
 * Mic state 1 = not on the mic, 3 = on the mic.
 */
class RoomBottomLayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    interface OnLayerBtnClick {
        fun onGoodsClick()
        fun onGiftClick()
        fun onCartClick()
        fun onDanmuClick()
    }

    /**
     * Adds each button to the bar as it is made, so the order of the declarations below is the
     * order on the bar.
     */
    private fun button(id: Int, label: String) = TextView(context).apply {
        this.id = id
        text = label
        gravity = Gravity.CENTER
        setTextColor(0xFFFFFFFF.toInt())
        setPadding(24, 16, 24, 16)
        this@RoomBottomLayerLayout.addView(this)
    }

    val goods = button(R.id.iv_go_buy, "商品")
    val gift = button(R.id.iv_gift, "礼物")
    val cart = button(R.id.iv_cart, "购物车")
    val danmu = button(R.id.iv_dan_mu, "弹幕")
    val mic = button(R.id.iv_mic, "麦克风")
    val camera = button(R.id.iv_camera, "摄像头")

    /**
     * Readable from outside; it changes only through setMicState.
     */
    var micState = 1
        private set
    private var micOn = true
    private var cameraOn = true
    private var mediaListener: ((Boolean, Boolean, Int, Int) -> Unit)? = null
    private var btnClick: OnLayerBtnClick? = null

    /**
     * Runs after the button properties above, so they already exist here. Moved above them, this
     * block would find them not yet set.
     */
    init {
        orientation = HORIZONTAL
        goods.setOnClickListener { btnClick?.onGoodsClick() }
        gift.setOnClickListener { btnClick?.onGiftClick() }
        cart.setOnClickListener { btnClick?.onCartClick() }
        danmu.setOnClickListener { btnClick?.onDanmuClick() }
        // type 1 = mic, 2 = camera; operation 3 = a change made on the seat.
        mic.setOnClickListener { mediaListener?.invoke(!micOn, cameraOn, 1, micState) }
        // Sends the flipped camera flag with the current mic flag: camera on gives (micOn, false,
        // 2, micState). cameraOn itself does not change.
        camera.setOnClickListener { mediaListener?.invoke(micOn, !cameraOn, 2, micState) }
        showMicButton(false)
    }

    fun setMicState(state: Int) {
        micState = state
    }

    fun showMicButton(show: Boolean) {
        mic.visibility = if (show) VISIBLE else GONE
        camera.visibility = if (show) VISIBLE else GONE
    }

    /**
     * An off button is shown at half opacity, not hidden.
     */
    fun setMicOn(on: Boolean) {
        micOn = on
        mic.alpha = if (on) 1f else 0.5f
    }

    fun setCameraOn(on: Boolean) {
        cameraOn = on
        camera.alpha = if (on) 1f else 0.5f
    }

    fun dismissPopup() {}

    fun setOnMediaChangeListener(listener: (mic: Boolean, camera: Boolean, type: Int, operation: Int) -> Unit) {
        mediaListener = listener
    }

    fun setOnLayerBtnClick(listener: OnLayerBtnClick) {
        btnClick = listener
    }
}
