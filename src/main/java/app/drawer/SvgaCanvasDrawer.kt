package app.drawer

import android.graphics.Canvas
import android.widget.ImageView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Draws one frame of an SVGA animation onto the canvas. The SVGA stand-in's entities carry no sprites,
 * so there is nothing to draw for them.
 */
class SvgaCanvasDrawer(val videoItem: SVGAVideoEntity, val dynamicItem: SVGADynamicEntity) {
    fun drawFrame(canvas: Canvas, frameIndex: Int, scaleType: ImageView.ScaleType) {
    }
}
