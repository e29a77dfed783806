package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the current scope together with [stateFlow] and [action] to [dispatcher] as a single handler.
 */
suspend fun CoroutineScope.scopedDispatchCoroutine(
    stateFlow: LimitFragment,
    action: LimitSwitchAction,
    dispatcher: Dispatcher
) {
    // The current scope is passed along so the handler's work stays tied to this scope's lifetime.
    dispatcher.dispatch(ScopedDispatchHandler(this, stateFlow, action, 3))
}
