/*
 * A Drawable that renders one frame of an SVGA video entity through SvgaCanvasDrawer and controls
 * that entity's audio. Changing frameIndex or drawSuspended invalidates the drawable only when the
 * value actually changes. Drawing starts suspended, so nothing appears until a caller sets
 * drawSuspended to false. Each audio method walks audioList and sends every set play id to
 * SVGASoundManager when it is initialised, otherwise to the entity's soundPool.
 */
package app.svga

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.drawer.SvgaCanvasDrawer
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGASoundManager
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaDrawable @JvmOverloads constructor(
    val videoItem: SVGAVideoEntity,
    val dynamicItem: SVGADynamicEntity = SVGADynamicEntity(),
) : Drawable() {

    private val drawer = SvgaCanvasDrawer(videoItem, dynamicItem)

    /**
     * Read on every draw, but changing it does not invalidate, so it takes effect on the next
     * redraw.
     */
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.MATRIX

    var frameIndex: Int = 0
        set(value) {
            // Skipping equal values avoids redundant invalidations when the same frame is set
            // repeatedly.
            if (field == value) return
            field = value
            invalidateSelf()
        }
    var drawSuspended = true
        set(value) {
            if (field == value) return
            field = value
            invalidateSelf()
        }

    fun releaseAudios() {
        for (i in videoItem.audioList) {
            i.playId?.let { soundID ->
                if (SVGASoundManager.isInit()) {
                    SVGASoundManager.stop(soundID)
                } else {
                    videoItem.soundPool?.stop(soundID)
                }
            }
            // Clearing the id makes later pause, resume or stop calls skip this entry.
            i.playId = null
        }
        // Called after the sounds are stopped, so releaseAudios is meant for teardown.
        videoItem.clear()
    }

    override fun draw(canvas: Canvas) {
        if (drawSuspended) {
            return
        }
        drawer.drawFrame(canvas, frameIndex, scaleType)
    }

    fun pauseAudios() {
        for (i in videoItem.audioList) {
            i.playId?.let { soundID ->
                if (SVGASoundManager.isInit()) {
                    SVGASoundManager.pause(soundID)
                } else {
                    videoItem.soundPool?.pause(soundID)
                }
            }

        }
    }

    fun resumeAudios() {
        for (i in videoItem.audioList) {
            i.playId?.let { soundID ->
                if (SVGASoundManager.isInit()) {
                    SVGASoundManager.resume(soundID)
                } else {
                    videoItem.soundPool?.resume(soundID)
                }
            }

        }
    }

    /**
     * Unlike releaseAudios, this keeps play ids, so resumeAudios can still reach these streams
     * afterwards.
     */
    fun stopAudios() {
        for (i in videoItem.audioList) {
            i.playId?.let { soundID ->
                if (SVGASoundManager.isInit()) {
                    SVGASoundManager.stop(soundID)
                } else {
                    videoItem.soundPool?.stop(soundID)
                }
            }

        }
    }

    /**
     * Alpha and colour filters are ignored; the frame is drawn unchanged.
     */
    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }
}
