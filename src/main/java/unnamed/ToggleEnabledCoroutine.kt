/*
 * True moves the lifecycle to started, false keeps the connection up, and null does nothing.
 */
package unnamed

suspend fun toggleEnabled(owner: WebSocketManager, enabled: Boolean?) {
    if (enabled == true) {
        owner.lifecycleRegistry.onNext(StartedState)
    } else if (enabled == false) {
        owner.maintainConnection()
    }
}
