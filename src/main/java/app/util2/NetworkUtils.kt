/*
 * Reads the active network's transport type, internet capability and downstream bandwidth from
 * ConnectivityManager. It also wraps network callbacks for a chosen transport in a cold Flow of
 * Booleans. Each query looks up the active network and its capabilities afresh, and falls back to
 * NONE, 0 or false when either is missing. Every observe function delegates to
 * observeNetworkTransport. That function registers a NetworkStateCallback on collection, and
 * unregisters it and clears any process binding when collection stops.
 */
package app.util2

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** 当前网络状态
 * 没有网络
 */
const val NONE = -1

/** 移动网络*/
const val CELLULAR = 1

/** wifi网络*/
const val WIFI = 2

/** 蓝牙对等网络*/
const val BLUETOOTH = 3

/** 以太网*/
const val ETHERNET = 4

/** vpn网络*/
const val VPN = 5

/** WiFi Aware网络*/
const val WIFI_AWARE = 6

/** LoWPAN网络*/
const val LOWPAN = 7

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
fun Context.getNetworkInfo(): NetworkInfo? {
    return getConnectivityManager().activeNetworkInfo
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
@RequiresApi(Build.VERSION_CODES.M)
fun Context.getDownstreamBandwidthKbps(): Int {
    // This returns 0 when the active network lacks internet, before any process-bound network is
    // looked at.
    if (!hasInternetCapability()) return 0
    val cm = getConnectivityManager()
    // A process-bound network, such as one set by observeWifiBinding, takes precedence over the
    // system default.
    val network: Network = cm.boundNetworkForProcess ?: cm.activeNetwork ?: return 0
    val capabilities = cm.getNetworkCapabilities(network) ?: return 0
    return capabilities.linkDownstreamBandwidthKbps
}

fun Context.getConnectivityManager(): ConnectivityManager {
    return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
fun Context.getNetworkType(): Int {
    // NONE covers no internet, no active network and no capabilities alike, so callers cannot tell
    // these cases apart.
    if (!hasInternetCapability()) return NONE
    val cm = getConnectivityManager()
    val network: Network = cm.activeNetwork ?: return NONE
    val capabilities = cm.getNetworkCapabilities(network) ?: return NONE
    // Order decides overlaps: a network reporting both Wi-Fi and VPN transports yields WIFI, so
    // VPN shows only when no earlier transport matches.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> BLUETOOTH
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CELLULAR
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ETHERNET
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> VPN
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> WIFI_AWARE
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> LOWPAN
        else -> NONE
    }
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
fun Context.hasInternetCapability(): Boolean {
    val cm = getConnectivityManager()
    val network: Network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    // This only checks that the network claims internet access, not that the access has been
    // validated.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
fun Context.isBluetoothNetwork(): Boolean {
    return getNetworkType() == BLUETOOTH
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
fun Context.isWifiNetwork(): Boolean {
    return getNetworkType() == WIFI
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.observeBluetoothAvailability(): Flow<Boolean> {
    return observeNetworkTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH, false)
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.observeCellularAvailability(): Flow<Boolean> {
    return observeNetworkTransport(NetworkCapabilities.TRANSPORT_CELLULAR, false)
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.observeWifiBinding(): Flow<Boolean> {
    // Unlike the other observers, this requests a Wi-Fi network and binds the process to it while
    // the flow is collected.
    return observeNetworkTransport(NetworkCapabilities.TRANSPORT_WIFI, true)
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.observeWifiAvailability(): Flow<Boolean> {
    return observeNetworkTransport(NetworkCapabilities.TRANSPORT_WIFI, false)
}

@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.observeNetworkTransport(type: Int, bindNetWork: Boolean = false): Flow<Boolean> =
    callbackFlow {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Every request also needs internet capability, so a transport without it never reports
        // available.
        val request =
            NetworkRequest.Builder().addTransportType(type)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        val callback = NetworkStateCallback(bindNetWork, this, manager)
        if (bindNetWork) {
            // requestNetwork asks the system to bring up a matching network, while
            // registerNetworkCallback only listens to networks that come and go.
            manager.requestNetwork(request, callback)
        } else {
            manager.registerNetworkCallback(request, callback)
        }
        // This suspends until collection is cancelled. Without this cleanup, the callback and the
        // process binding would outlive the flow.
        awaitClose {
            manager.unregisterNetworkCallback(callback)
            if (bindNetWork) {
                // Below M, the deprecated static setter is how the process default network is
                // cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    manager.bindProcessToNetwork(null)
                } else {
                    @Suppress("DEPRECATION")
                    ConnectivityManager.setProcessDefaultNetwork(null)
                }
            }
        }
    }
