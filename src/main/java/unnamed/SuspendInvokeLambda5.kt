package unnamed

import kotlinx.coroutines.CoroutineScope

// Passes the coroutine scope and the session to the repository through a login state handler.
class SuspendInvokeLambda5(
    private val repository: Repository,
    private val session: AbstractAuthFragment,
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        // Every call builds a new handler with the given scope and session, always passing 5.
        repository.collect(LoginStateHandler(scope, session, 5))
    }
}
