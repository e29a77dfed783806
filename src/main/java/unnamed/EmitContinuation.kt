package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [state] with a [LoginStateHandler] bound to the calling scope and [context].
 */
class EmitContinuation<T : Any>(val state: Flow<T>, private val context: AbstractAuthFragment) {

    /**
     * Suspends until state completes; each value goes to one LoginStateHandler created per call,
     * with the caller's scope and context.
     */
    suspend operator fun invoke(scope: CoroutineScope) = state.collect(LoginStateHandler(scope, context, 1))
}
