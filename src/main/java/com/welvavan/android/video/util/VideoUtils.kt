package com.welvavan.android.video.util

import android.view.View
import android.view.ViewGroup

object VideoUtils {
    /**
     * Detaches the view from its parent, if it has one, so it can be added to another container.
     */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
