package animation

import android.animation.Animator
import android.view.View

/**
 * 动画策略接口
 */
interface AnimationStrategy {
    // 创建动画集合
    fun createAnimators(view: View): Array<Animator>
}
