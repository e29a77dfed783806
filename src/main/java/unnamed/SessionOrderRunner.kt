/*
 * Wraps the session id and order in a RunSuspendTransactionLambda without completion and runs it
 * through CoroutineRunner.runWithState.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

suspend fun runOrderSession(
    socket: LifecycleOwner,
    path: Lifecycle.State,
    sessionId: SessionId,
    order: LayoutViewBinding,
) {
    val block = RunSuspendTransactionLambda(
        refocusId = sessionId,
        completion = null,
        inFlightOrder = order
    )
    CoroutineRunner.runWithState(socket, path, block)
}
