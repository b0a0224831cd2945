/*
 * Builds a VideoView in code with the platform MediaController, points it at the URL from the
 * intent and starts playback at once. The title extra becomes the activity title. start puts both
 * extras under the keys onCreate reads.
 */
package com.welvavan.common.ui.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays one video full screen: start(ctx, url, title).
 */
class VideoPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title extra leaves the title null.
        title = intent.getStringExtra(KEY_TITLE)
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setMediaController(MediaController(this))
        // A missing URL extra falls back to an empty string, so Uri.parse is not handed null.
        videoView.setVideoURI(Uri.parse(intent.getStringExtra(KEY_URL) ?: ""))
        videoView.start()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"

        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, VideoPreviewActivity::class.java)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_TITLE, title)
            )
        }
    }
}
