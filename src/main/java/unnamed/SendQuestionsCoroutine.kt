package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner as I3uMxugJOk9iiD9HVTXg1

/**
 * Starts the send step through CoroutineRunner2 with the given owner and lifecycle state.
 */
suspend fun sendQuestions(owner: I3uMxugJOk9iiD9HVTXg1, state: LifecycleState, eventSource: EventSource, fragment: ProfileFragment) {
    CoroutineRunner2.runEvent(owner, state, EventSendSuspendLambda(eventSource, null, fragment));
}
