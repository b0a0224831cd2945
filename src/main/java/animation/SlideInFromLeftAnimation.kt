/*
 * Supplies one 400 ms decelerating animator that moves a view from one root-view width to the left
 * back to its laid-out position; an unmeasured root view (width 0) gives no movement.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInFromLeftAnimation : AnimationStrategy {

    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "translationX",
                -view.rootView.width.toFloat(), 0f).apply {
                duration = 400
                interpolator = DecelerateInterpolator(1.8f)
            }
        )
    }
}
