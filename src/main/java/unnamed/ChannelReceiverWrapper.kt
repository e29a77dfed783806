package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** A channel read as a flow: each event goes to one collector (see [receiveAsFlow]). */
class ChannelReceiverWrapper(channel: ReceiveChannel<Any?>) : Flow<Any?> by channel.receiveAsFlow()
