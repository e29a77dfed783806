package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The end of the start (initializeApp): its jobs run side by side in one scope (ResumeScopeLambda,
 * with the start's time), and this returns when all have ended.
 */
suspend fun StartupCoordinator.dispatchStartupBets(currentTimeMillis: Long) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope(ResumeScopeLambda(this, currentTimeMillis, null) as suspend CoroutineScope.() -> Any?)
}
