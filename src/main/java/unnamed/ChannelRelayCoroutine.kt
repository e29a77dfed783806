/*
 * Handles one UpdateMessage on ChannelState. A notification may suspend until the state changes,
 * and a request goes to handleRequest.
 */
package unnamed

// При уведомлении ждёт смены состояния, запросы передаёт в handleRequest
private suspend fun ChannelState.relay(message: UpdateMessage) {
    // ActiveState is compared by identity, so only the expected instance waits, and FinalState
    // throws IllegalStateException.
    when (message) {
        is UpdateNotification -> when (val state = currentState.value) {
            is IdleState -> Unit
            is ActiveState -> if (state === message.expected) awaitChange()
            DefaultTarget -> awaitChange()
            is FinalState -> error("Can't read in final state.")
            else -> Unit
        }
        is UpdateRequestMessage -> handleRequest(message)
        else -> Unit
    }
}
