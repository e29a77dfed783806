/*
 * Adapts ConnectivityManager network callbacks to plain callbacks: availability, loss and
 * unavailability events are forwarded to the matching action, and capability changes are mirrored
 * into the monitor's shared connected, VPN and Wi-Fi states.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkStateCallback(
        private val stateHolder: NetworkStateMonitor,
        private val onAvailableAction: () -> Unit,
        private val onUnavailableAction: () -> Unit,
        private val onLostAction: () -> Unit) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        onAvailableAction.invoke()
    }

    override fun onLost(network: Network) {
        onLostAction.invoke()
    }

    override fun onUnavailable() {
        onUnavailableAction.invoke()
    }

    /**
     * Each capability update overwrites all three flags from the new capabilities, so the states
     * follow the latest update only. The VPN and Wi-Fi flags are independent, so both can be true
     * together.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        with(stateHolder) {
            connectedState.set(
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            )
            vpnState.set(
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            )
            wifiState.set(
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            )
        }
    }
}
