package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.getSystemService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class ConnectionStatusProvider(
    context: Context
) {
    var connectivityJob: JobHandle? = null

    /**
     * A device without this system service fails construction here instead of later on first use.
     */
    val connectivityManager = context.getSystemService<ConnectivityManager>()
        ?: error("The class is not a supported system service.")

    // Every argument is left at its default (mask 7).
    val networkChannel = Channel<Unit>()

    /** [networkChannel]'s events (the device's network back after a loss) as the main activity's reconnection watch reads them. */
    val availableFlow = networkChannel.receiveAsFlow()

    /**
     * All three states start false until the first network update arrives.
     */
    val connectedState = MutableStateFlow(false)

    /** [connectedState] as the reconnect presenter follows it (true: the device is online). */
    val connectionStatusFlow get() = connectedState

    /** [connectedState] as the main activity's network watch reads it from the monitor. */
    val connectedFlow get() = connectedState

    /** [connectedState] as the main activity's network banner reads it: while the device is online the banner is down. */
    val changesFlow get() = connectedState
    val cellularState = MutableStateFlow(false)
    val vpnState = MutableStateFlow(false)

    val networkFlow: DataFlow

    init {
        // Network updates are collected only from API 26 upward; older devices get an empty flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The default network's capabilities as they change; null once it is lost or unavailable.
            val callbackFlow = callbackFlow<NetworkCapabilities?> {
                val callback = object : NetworkCallback() {
                    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) { trySend(capabilities) }
                    override fun onLost(network: Network) { trySend(null) }
                    override fun onUnavailable() { trySend(null) }
                }
                connectivityManager.registerDefaultNetworkCallback(callback)
                awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
            }
            networkFlow = callbackFlow
            // Internet capability alone counts as connected; it does not mean the connection was validated.
            val updates = callbackFlow.onEach { capabilities ->
                connectedState.value = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                cellularState.value = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                vpnState.value = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            }
            // Update collection runs in AppScope, so it outlives any single screen; errors are
            // caught rather than cancelling the scope.
            updates.catch { }.launchIn(AppScope)
        } else {
            // Before API 26 no network updates are observed.
            networkFlow = emptyFlow()
        }
    }
}
