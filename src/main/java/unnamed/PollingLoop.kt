/*
 * Every three seconds while owner.isRunning holds, calls collectStatus on the current connection
 * status value.
 */
package unnamed

import kotlinx.coroutines.delay

class PollingLoop(
    private val owner: WebSocketSessionManager
) {

    suspend operator fun invoke() {
        while (owner.isRunning) {
            owner.connectionStatusFlow.value.collectStatus()
            delay(3000L)
        }
    }
}
