/*
 * Runs a SocketSessionBlock for the session id and handler through CoroutineRunner.runWithState
 * with the owner and state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

suspend fun invokeSocketSession(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    sessionId: SessionId,
    handler: BasePaymentWebViewFragment,
) {
    CoroutineRunner.runWithState(owner, state, block = SocketSessionBlock(sessionId, null, handler))
}
