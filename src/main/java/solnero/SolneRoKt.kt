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
private val solneRoListenerHolderTag = R.id.pooling_container_listener_holder_tag

private val isSolneRoTag = R.id.is_pooling_container_tag

/**
 * Adds a [SolneRoListener] to this [View]. It is notified by [releaseDescendantListeners]
 * and [releaseChildListeners].
 *
 * Remove it again with [removeSolneRoListener] when it is no longer needed.
 *
 * A typical use looks like this:
 *
 * ```kotlin
 * view.addSolneRoListener(object : SolneRoListener {
 *     override fun onRelease() {
 *         // Release internal references here
 *     }
 * })
 * ```
 */
@SuppressLint("ExecutorRegistration")
public fun View.addSolneRoListener(listener: SolneRoListener) {
    // Adding the same listener twice registers it twice, and it is then released twice.
    solneRoListenerHolder().addListener(listener)
}

/**
 * Notifies the [SolneRoListener]s of the views in this [View]'s hierarchy
 * that they should release their state.
 */
public fun View.releaseDescendantListeners() {
    allViews.forEach {
        // Listeners stay registered after release, so later releases notify them again.
        it.solneRoListenerHolder().releaseAll()
    }
}

/**
 * Notifies the [SolneRoListener]s of the direct children of this [ViewGroup]
 * that they should release their state.
 */
public fun ViewGroup.releaseChildListeners() {
    children.forEach {
        it.solneRoListenerHolder().releaseAll()
    }
}

// Returns the listener holder kept in this view's tag, creating it on first use.
internal fun View.solneRoListenerHolder(): SolneRoListenerHolder {
    // A non-null tag under this key that is not a holder makes this cast throw.
    val result = getTag(solneRoListenerHolderTag) as SolneRoListenerHolder?
    if (result != null) return result
    val holder = SolneRoListenerHolder()
    setTag(solneRoListenerHolderTag, holder)
    return holder
}

/**
 * Whether this [View] is marked as a "Pooling Container".
 *
 * The flag is stored as a view tag and is false when it was never set.
 */
public var View.isSolneRo: Boolean
    get() {
        // A missing tag, or one holding a non-Boolean, reads as false.
        return getTag(isSolneRoTag) as? Boolean ?: false
    }
    set(value) {
        setTag(isSolneRoTag, value)
    }

/**
 * Determines if any ancestor of the target [View] is marked as a pooling container
 * via [isSolneRo].
 */
public fun View.isWithinSolneRo(): Boolean {
    ancestors.forEach {
        // Entries that are not Views are skipped, and the first marked one ends the search.
        if (it is View && it.isSolneRo) return true
    }
    return false
}

/**
 * Removes a [SolneRoListener] that was previously added to a [View] via [addSolneRoListener].
 */
@SuppressLint("ExecutorRegistration")
public fun View.removeSolneRoListener(listener: SolneRoListener) {
    // Removes one matching registration. A listener that was never added is ignored.
    solneRoListenerHolder().removeListener(listener)
}
