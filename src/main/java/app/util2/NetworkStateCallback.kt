/*
 * Turns connectivity callbacks into Boolean values sent to a coroutine producer, optionally
 * binding the whole process to the available network.
 */
package app.util2

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CancellationException

class NetworkStateCallback(
    private val bindNetWork: Boolean,
    private val channel: ProducerScope<Boolean>,
    private val manager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // With binding on, the emitted value is whether binding succeeded, so an available network
        // can still yield false.
        val value = if (bindNetWork) {
            bindProcess(network)
        } else {
            true
        }
        // The closed check skips sends once the collector has gone away.
        if (!channel.isClosedForSend) try {
            channel.trySend(value)
        } catch (e: CancellationException) {
        }
    }

    override fun onLost(network: Network) {
        if (bindNetWork) {
            bindProcess(null)
        }
        if (!channel.isClosedForSend) try {
            channel.trySend(false)
        } catch (e: CancellationException) {
        }
    }

    fun bindProcess(network: Network?): Boolean {
        return manager.bindProcessToNetwork(network)
    }
}
