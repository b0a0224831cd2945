/*
 * An overlay control component for one feed page of the player: it shows a cover image and a play
 * button over the video. The player calls attach to give it a ControlWrapper and
 * onPlayStateChanged on each state change; visibility follows those states, and a tap anywhere on
 * the overlay toggles play through the stored wrapper. The other callbacks do nothing.
 */
package com.welvavan.android.video.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.welvavan.android.video.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Overlay of one feed page: the cover until the video plays, a play button while paused; a tap
 * toggles play and pause.
 */
class TikTokView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    private val thumb: ImageView
    private val playBtn: ImageView
    /**
     * Null until attach runs; a tap before that does nothing.
     */
    private var controlWrapper: ControlWrapper? = null

    init {
        // Inflates into this view, so the layout's children become its own and the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller, this, true)
        thumb = findViewById(R.id.iv_thumb)
        playBtn = findViewById(R.id.play_btn)
        setOnClickListener { controlWrapper?.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        // Only idle, playing and paused change the views; any other state leaves them as they
        // were.
        when (playState) {
            VideoView.STATE_IDLE -> {
                // Idle: cover shown so the page is not blank before playback starts.
                thumb.visibility = VISIBLE
                playBtn.visibility = GONE
            }
            VideoView.STATE_PLAYING -> {
                thumb.visibility = GONE
                playBtn.visibility = GONE
            }
            // Paused: cover stays hidden, so the paused frame shows under the play button.
            VideoView.STATE_PAUSED -> {
                thumb.visibility = GONE
                playBtn.visibility = VISIBLE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
