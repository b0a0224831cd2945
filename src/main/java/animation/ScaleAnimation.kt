/*
 * Supplies two 300 ms decelerating animators, one for scaleX and one for scaleY, that take both
 * axes together from one start factor to the view's natural size of 1.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 *  缩放，
 *  参数：开始缩放比例
 */
class ScaleAnimation @JvmOverloads constructor(
    private val from : Float = DEFAULT_FROM_SCALE
) : AnimationStrategy {


    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "scaleX", from, 1.0f).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            },
            ObjectAnimator.ofFloat(view, "scaleY",  from, 1.0f).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }
        )
    }

    companion object {
        /**
         * With the default of 0.5 the view starts at half its size on both axes and grows to full
         * size.
         */
        const val DEFAULT_FROM_SCALE = 0.5f

    }
}
