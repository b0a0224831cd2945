/*
 * Runs coroutine work in lifecycleScope only while the owner is at least minActiveState.
 */
package app.lifecycle.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// 生命周期至少处于 minActiveState 时收集，低于时取消收集
fun <T> Flow<T>.collectWithLifecycle(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
) = owner.lifecycleScope.launch {
    // Suspends until DESTROYED, cancelling the block below the state and restarting it, so a cold
    // flow is collected afresh.
    owner.repeatOnLifecycle(minActiveState) {
        collect { action(it) }
    }
}

// 生命周期至少处于 minActiveState 时执行 action，低于时取消
fun LifecycleOwner.launchRepeatOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend () -> Unit
) = lifecycleScope.launch {
    repeatOnLifecycle(minActiveState) { action() }
}
