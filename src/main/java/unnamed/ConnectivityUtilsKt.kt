/*
 * Thin extension wrappers that delegate straight to NetworkCapabilities and ConnectivityManager
 * methods, adding no checks or state.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun NetworkCapabilities.supportsCapability(capability: Int): Boolean = hasCapability(capability)

fun ConnectivityManager.unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) =
    unregisterNetworkCallback(networkCallback)

/**
 * A null network is passed through unchanged to getNetworkCapabilities.
 */
fun ConnectivityManager.networkCapabilitiesOf(network: Network?): NetworkCapabilities? =
    getNetworkCapabilities(network)
