package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

class AppDataInitializer(
    val appData: AppDataRepository,
    val initializeExecutorUseCase: InitializeExecutorUseCase,
) : AuthenticatorHandler(initializeExecutorUseCase) {

    /**
     * Runs the socket executor's connection, then returns the session's authorisation that
     * follows: the first value of the app data's authorised state emitted after the current one.
     */
    override suspend fun isAuthenticated(): Boolean = coroutineScope {
        // Skips the current app data and waits for the next one (listening before the executor runs).
        val next = async(start = CoroutineStart.UNDISPATCHED) { appData.invoiceState.drop(1).first() }
        initializeExecutorUseCase()
        next.await() == true
    }
}
