package app.live

import android.net.ConnectivityManager
import android.net.Network
import com.welvavan.android.live.manager.NetworkConManager

/**
 * Tells NetworkConManager when the network comes back, so the room re-reads its seat list.
 */
class NetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        NetworkConManager.getInstance().onForeground(true)
    }

    override fun onLost(network: Network) {
        NetworkConManager.getInstance().setEnabled(false)
    }
}
