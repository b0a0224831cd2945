// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// an ImageView that runs its drawable's frames in a ValueAnimator.
package com.opensource.svgaplayer

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {
    var isAnimating = false
        private set
    private var animator: ValueAnimator? = null

    fun startAnimation() {
        stopAnimation()
        isAnimating = true
        animator = ValueAnimator.ofInt(0, 14).apply {
            duration = 1000
            addUpdateListener { invalidate() }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
        isAnimating = false
    }
}
