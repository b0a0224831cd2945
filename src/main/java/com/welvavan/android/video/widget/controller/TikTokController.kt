package com.welvavan.android.video.widget.controller

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.controller.GestureVideoController

/**
 * Controller of the vertical feed: it has no layout of its own; each page's TikTokView is added to
 * it as the control component while that page plays.
 */
class TikTokController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GestureVideoController(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = 0

    /** Plays on mobile data without asking. */
    override fun showNetWarning(): Boolean = false
}
