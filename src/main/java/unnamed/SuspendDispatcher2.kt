/*
 * Forwards each collected EventData to a ChannelScope, and how a failed send is handled depends on
 * mode.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class SuspendDispatcher2(
    private val delegate: ChannelScope,
    private val mode: Int,
) : FlowCollector<EventData> {

    override suspend fun emit(value: EventData): Unit = if (mode == 0) {
        delegate.send(element = value)
    } else {
        // Any mode other than 0, such as 1, swallows IllegalStateMessageException here.
        try {
            delegate.send(element = value)
        } catch (e: IllegalStateMessageException) {
            // ошибка отправки игнорируется
        }
    }
}
