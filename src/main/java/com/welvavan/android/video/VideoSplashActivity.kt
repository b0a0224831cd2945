/*
 * Plays a splash video full screen with a skip label in the top-right corner and returns to the
 * caller as soon as the video is tapped, ends or is skipped. Each way out goes through close,
 * which always sets RESULT_OK and tells the three apart only by the "result" extra.
 */
package com.welvavan.android.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The video splash ad (route /video/video_splash_activity, extra "video_url"). It answers "result" 1
 * when the video is tapped (the start then opens the ticket home), 0 when it ends or is skipped.
 */
@Route(path = "/video/video_splash_activity")
class VideoSplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = VideoView(this)
        val skip = TextView(this).apply {
            text = "跳过"
            setPadding(32, 16, 32, 16)
            setOnClickListener { close(0) }
        }
        // The skip label is added after the video, so it is drawn above it and gets its taps.
        setContentView(FrameLayout(this).apply {
            addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
            addView(skip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        })
        // A tap anywhere on the video reports 1; the end of the video and the skip label report 0.
        video.setOnClickListener { close(1) }
        video.setOnCompletionListener { close(0) }
        video.setVideoURI(Uri.parse(intent.getStringExtra("video_url")))
        video.start()
    }

    private fun close(result: Int) {
        // The result code is RESULT_OK on every path, so callers must read the "result" extra to
        // learn what happened.
        setResult(RESULT_OK, Intent().putExtra("result", result))
        finish()
    }
}
