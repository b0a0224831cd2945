package solnero

internal class SolneRoListenerHolder {
    private val listeners = ArrayList<SolneRoListener>()

    fun addListener(listener: SolneRoListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SolneRoListener) {
        listeners.remove(listener)
    }

    fun releaseAll() {
        // The newest listener is released first. A listener removing itself during onRelease does
        // not cause others to be skipped.
        for (idx in listeners.indices.reversed()) {
            listeners[idx].onRelease()
        }
    }
}
