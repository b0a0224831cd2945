// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// the file's bytes, no frames or sounds.
package com.opensource.svgaplayer

import android.media.SoundPool
import com.opensource.svgaplayer.entities.SVGAAudioEntity

class SVGAVideoEntity(val data: ByteArray) {
    var frames: Int = 1
    var FPS: Int = 15
    var audioList: List<SVGAAudioEntity> = emptyList()
    var soundPool: SoundPool? = null

    fun clear() {
        soundPool?.release()
        soundPool = null
    }
}
