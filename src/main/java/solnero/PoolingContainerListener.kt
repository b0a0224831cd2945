package solnero

import androidx.annotation.UiThread

/**
 * A listener stays registered after onRelease, so it may be called on every release.
 */
public interface PoolingContainerListener {
    /**
     * This callback is triggered when the target [View] should be reset to its default state.
     */
    @UiThread
    public fun onRelease()
}
