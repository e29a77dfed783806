/*
 * Passes owner and state to CoroutineRunner2.runEvent with an EventSendSuspendLambda built over
 * eventSource and fragment.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun sendQuestions(owner: LifecycleOwner, state: LifecycleState, eventSource: EventSource, fragment: ProfileFragment) {
    CoroutineRunner2.runEvent(owner, state, EventSendSuspendLambda(eventSource, null, fragment));
}
