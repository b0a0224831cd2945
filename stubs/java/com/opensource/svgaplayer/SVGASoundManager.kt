// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// no shared sound pool is ever set up here.
package com.opensource.svgaplayer

object SVGASoundManager {
    @JvmStatic fun isInit(): Boolean = false
    @JvmStatic fun stop(soundId: Int) {}
    @JvmStatic fun pause(soundId: Int) {}
    @JvmStatic fun resume(soundId: Int) {}
}
