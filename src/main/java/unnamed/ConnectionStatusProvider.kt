package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.content.getSystemService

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
    val networkChannel = EventChannels.create(0, null, 7)

    /**
     * All three states start false until the first network update arrives.
     */
    val connectedState = StateFlows.of(false)
    val cellularState = StateFlows.of(false)
    val vpnState = StateFlows.of(false)

    val networkFlow: DataFlow

    init {
        // Network updates are collected only from API 26 upward; older devices get an empty flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val callbackBlock = NetworkCallbackBlock(this, null)
            val callbackFlow = CallbackDataFlow(callbackBlock, EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND)
            networkFlow = callbackFlow
            val updates = FlowOps.onEach(NetworkUpdateAction(this, null), callbackFlow)
            val errorHandler = FlowErrorHandler(0, null)
            // Update collection runs in AppScope, so it outlives any single screen; errors are
            // routed to the catching handler rather than cancelling the scope.
            FlowOps.launchIn(CatchingFlow(updates, errorHandler), AppScope)
        } else {
            // Before API 26 no network updates are observed.
            networkFlow = EmptyDataFlow.INSTANCE
        }
    }
}
