package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Coroutine continuation for the network monitoring step.
 *
 * Creates connectivity callbacks and registers them with Android's ConnectivityManager.
 */
class NetworkMonitorContinuation(
    private val manager: ConnectionStatusProvider
) {
    suspend fun invokeSuspend(owner: ProducerScope<*>) {
        // Codes 0, 1 and 2 select the handler; the order must match ConnectivityCallback's
        // parameters.
        val onAvailable = DispatchFunction0(owner, 0)
        val onLost = DispatchFunction0(owner, 1)
        val onUnavailable = DispatchFunction0(owner, 2)

        val callback = ConnectivityCallback(manager, onAvailable, onLost, onUnavailable)
        // The cleanup lambda below receives this same callback instance.
        manager.connectivityManager.registerDefaultNetworkCallback(callback)

        // Suspends until the owner closes, then runs the cleanup lambda
        owner.awaitClose(SwitchLambda(4, manager, callback))
    }
}
