/*
 * Inline extension that forwards a default-network callback registration to the connectivity
 * manager.
 */
package unnamed

import android.net.ConnectivityManager

inline fun ConnectivityManager.registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
    this.registerDefaultNetworkCallback(networkCallback)
}
