package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** A read-only view of a state, shared flow or event channel: collectors cannot emit into it. */
class BackPressState<T>(source: Flow<T>) : Flow<T> by source {
    constructor() : this(MutableSharedFlow<T>())
    constructor(channel: ReceiveChannel<T>) : this(channel.receiveAsFlow())
}
