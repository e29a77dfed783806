package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

/** The channel's values as a flow; the channel is not cancelled when a collector stops. */
fun <T> ReceiveChannel<T>.toStateFlow(): Flow<T> = receiveAsFlow()

/** Helpers for waiting on flows. */
object FlowUtils {
    /** Suspends until [flow] holds a value (not null) and returns it; returns at once if it holds one. */
    suspend fun <T : Any> awaitValue(flow: StateFlow<T?>): T = flow.filterNotNull().first()
}
