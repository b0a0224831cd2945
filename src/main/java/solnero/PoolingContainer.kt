package solnero

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.customview.poolingcontainer.R
import androidx.core.view.children
import androidx.core.view.allViews
import androidx.core.view.ancestors

/**
 * View tag keys: one holds the per-view listener holder, the other holds the pooling-container
 * flag.
 */
private val PoolingContainerListenerHolderTag = R.id.pooling_container_listener_holder_tag

private val IsPoolingContainerTag = R.id.is_pooling_container_tag

/**
 * Adds a [PoolingContainerListener] to this [View]. It is notified by
 * [callPoolingContainerOnRelease] and [callPoolingContainerOnReleaseForChildren].
 *
 * Remove it again with [removePoolingContainerListener] when it is no longer needed.
 *
 * A typical use looks like this:
 *
 * ```kotlin
 * view.addPoolingContainerListener(object : PoolingContainerListener {
 *     override fun onRelease() {
 *         // Release internal references here
 *     }
 * })
 * ```
 */
@SuppressLint("ExecutorRegistration")
public fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    // Adding the same listener twice registers it twice, and it is then released twice.
    poolingContainerListenerHolder().addListener(listener)
}

/**
 * Notifies the [PoolingContainerListener]s of the views in this [View]'s hierarchy
 * that they should release their state.
 */
public fun View.callPoolingContainerOnRelease() {
    allViews.forEach {
        // Listeners stay registered after release, so later releases notify them again.
        it.poolingContainerListenerHolder().releaseAll()
    }
}

/**
 * Notifies the [PoolingContainerListener]s of the direct children of this [ViewGroup]
 * that they should release their state.
 */
public fun ViewGroup.callPoolingContainerOnReleaseForChildren() {
    children.forEach {
        it.poolingContainerListenerHolder().releaseAll()
    }
}

// Returns the listener holder kept in this view's tag, creating it on first use.
internal fun View.poolingContainerListenerHolder(): PoolingContainerListenerHolder {
    // A non-null tag under this key that is not a holder makes this cast throw.
    val result = getTag(PoolingContainerListenerHolderTag) as PoolingContainerListenerHolder?
    if (result != null) return result
    val holder = PoolingContainerListenerHolder()
    setTag(PoolingContainerListenerHolderTag, holder)
    return holder
}

/**
 * Whether this [View] is marked as a "Pooling Container".
 *
 * The flag is stored as a view tag and is false when it was never set.
 */
public var View.isPoolingContainer: Boolean
    get() {
        // A missing tag, or one holding a non-Boolean, reads as false.
        return getTag(IsPoolingContainerTag) as? Boolean ?: false
    }
    set(value) {
        setTag(IsPoolingContainerTag, value)
    }

/**
 * Determines if any ancestor of the target [View] is marked as a pooling container
 * via [isPoolingContainer].
 */
public fun View.isWithinPoolingContainer(): Boolean {
    ancestors.forEach {
        // Entries that are not Views are skipped, and the first marked one ends the search.
        if (it is View && it.isPoolingContainer) return true
    }
    return false
}

/**
 * Removes a [PoolingContainerListener] that was previously added to a [View] via
 * [addPoolingContainerListener].
 */
@SuppressLint("ExecutorRegistration")
public fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    // Removes one matching registration. A listener that was never added is ignored.
    poolingContainerListenerHolder().removeListener(listener)
}
