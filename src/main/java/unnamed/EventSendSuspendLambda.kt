/*
 * Wraps the scope and profile fragment in a UiStateBinder and dispatches it to the repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun eventSendSuspendLambda(scope: CoroutineScope, repository: DataHolder, eventSource: ProfileFragment, ) {
    var collector = UiStateBinder(10, scope, eventSource)
    repository.dispatch(collector)
}
