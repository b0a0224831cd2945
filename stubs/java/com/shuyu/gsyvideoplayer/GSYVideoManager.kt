// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which no registry here serves and whose
// IJK players are native code. The app's banner shows a video's cover only, so there is never a playing video or a
// full-screen window: pausing, resuming and releasing have nothing to act on, and back is never taken by full screen.
package com.shuyu.gsyvideoplayer

import android.content.Context

object GSYVideoManager {
    @JvmStatic
    fun releaseAllVideos() {}

    @JvmStatic
    fun onPause() {}

    @JvmStatic
    fun onResume() {}

    @JvmStatic
    fun backFromWindowFull(context: Context?): Boolean = false
}
