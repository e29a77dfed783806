package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The channel's values as a flow; the channel is not cancelled when a collector stops. */
fun <T> ReceiveChannel<T>.toStateFlow(): Flow<T> = receiveAsFlow()
