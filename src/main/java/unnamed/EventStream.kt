package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** A channel of events read as a flow: each event goes to one collector (see [receiveAsFlow]). */
class EventStream(channel: ReceiveChannel<Any?>) : Flow<Any?> by channel.receiveAsFlow()
