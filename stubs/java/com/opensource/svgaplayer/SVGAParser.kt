// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// fetches the file and hands back an entity of its bytes (it does not decode the animation format).
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors

class SVGAParser(context: Context?) {
    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun init(context: Context?) {}

    fun decodeFromURL(url: URL, callback: ParseCompletion?): (() -> Unit)? {
        executor.execute {
            val bytes = try {
                url.openStream().use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            main.post {
                if (bytes != null && bytes.isNotEmpty()) callback?.onComplete(SVGAVideoEntity(bytes)) else callback?.onError()
            }
        }
        return null
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
        val main = Handler(Looper.getMainLooper())
    }
}
