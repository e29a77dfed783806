/*
 * Collects the observeBfxp flow of the manager's current Scarlet client into a
 * ConnectionStateCollector in mode 6.
 */
package unnamed

class ProfitLimitCollector(private val lazyHolder: WebSocketManager) {

    suspend fun collectState() {
        val lazyHolder = lazyHolder as WebSocketSessionManager

        (lazyHolder.scarletClientFlow.value as ResponseObserver).observeBfxp().collect(ConnectionStateCollector(lazyHolder, 6))
    }

}
