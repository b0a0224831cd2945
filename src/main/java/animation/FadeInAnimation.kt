/*
 * Supplies one 300 ms linear alpha animator that fades a view from the given starting opacity up
 * to fully opaque.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 *  淡入
 *  参数：开始透明度
 */
class FadeInAnimation @JvmOverloads constructor(
    private val from : Float = DEFAULT_FROM_ALPHA
) : AnimationStrategy {

    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", from, 1f).apply {
                duration = 300
                interpolator = LinearInterpolator()
            }
        )
    }

    companion object {
        /**
         * With the default of 0 the view starts fully transparent.
         */
        const val DEFAULT_FROM_ALPHA = 0.0f

    }
}
