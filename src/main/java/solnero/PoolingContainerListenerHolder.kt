/*
 * Keeps pooling listeners in insertion order and calls onRelease on each when releaseAll runs.
 */
package solnero

internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }

    fun releaseAll() {
        // Walks from the last index down, so the most recently added listener is released first.
        for (idx in listeners.indices.reversed()) {
            listeners[idx].onRelease()
        }
    }
}
