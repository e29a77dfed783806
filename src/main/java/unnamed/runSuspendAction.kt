/*
 * Bundles receiver and action into a SuspendRequestContinuation and hands it to sendRequest with
 * the lifecycle owner and state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun runSuspendAction(
    scope: LifecycleOwner,
    context: LifecycleState,
    receiver: Receiver,
    action: StrategyInstructionFragment,
) {
    val request = SuspendRequestContinuation(receiver, null, action)

    sendRequest(
        scope = scope,
        context = context,
        request = request
    )
}
