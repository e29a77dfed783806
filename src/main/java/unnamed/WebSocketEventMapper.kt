/*
 * Turns raw events into web socket events and keeps only MessageReceivedEvent. Each kept message
 * is decoded with the Scarlet MessageAdapter, and all other events are dropped.
 */
package unnamed

import com.tinder.scarlet.MessageAdapter

class WebSocketEventMapper(
    private val messageAdapter: MessageAdapter<Any>
) : MaybeTransformBase() {

    private val toWebSocketEvent = ToWebSocketEvent

    override fun mapEvent(event: Event): MaybeResult {
        return toWebSocketEvent.mapEvent(event)
            .filter { it is MessageReceivedEvent }
            .map { messageAdapter.fromMessage((it as MessageReceivedEvent).message) }
    }
}
