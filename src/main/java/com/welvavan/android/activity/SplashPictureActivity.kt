/*
 * Shows the picture from the "url" extra full screen, with 跳过 in the top end corner, and schedules
 * close on the main looper three seconds later. Skipping and the timer run the same close, so the
 * caller gets RESULT_OK either way and cannot tell them apart. Leaving by back returns the default
 * result instead.
 */
package com.welvavan.android.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/** The picture splash ad (extra "url"): shown for three seconds, or until skipped; then the start goes on. */
class SplashPictureActivity : Activity() {

    private val handler = Handler(Looper.getMainLooper())
    private val close = Runnable {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val picture = ImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val skip = TextView(this).apply {
            text = "跳过"
            setPadding(32, 16, 32, 16)
            setOnClickListener { close.run() }
        }
        setContentView(FrameLayout(this).apply {
            addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(skip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        })
        Glide.with(this).load(intent.getStringExtra("url")).into(picture)
        handler.postDelayed(close, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending close keeps it from running on a destroyed activity after back or
        // skip.
        handler.removeCallbacks(close)
    }
}
