/*
 * Invoking this runs the executor's maintainConnection and suspends the caller until it returns.
 */
package unnamed

class InitializeExecutorUseCase(
    val executor: WebSocketManager,
) {

    suspend operator fun invoke() {
        executor.maintainConnection()
    }
}
