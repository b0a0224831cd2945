package render

import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * The surface the short-video feed draws into: DKPlayer's TextureView render.
 */
object RenderViewFactories {
    @JvmStatic
    fun create(): RenderViewFactory = TextureRenderViewFactory.create()
}
