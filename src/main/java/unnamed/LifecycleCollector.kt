package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlinx.coroutines.CoroutineScope

// Coroutine block that collects the flow each time the owner reaches the given lifecycle state
fun <T> collectLifecycle(
    lifecycle: LifecycleOwner,
    minActiveState: LifecycleState,
    flow: xEYSTH4BiqpXiQN<T>,
    action: YSqubiAg0XjkITZogCc3L<T>
): suspend CoroutineScope.() -> Unit = {
    lifecycle.TC7R5KhnwsRgRXdBnY1Wc9Om6e(minActiveState) {
        // Collection is cancelled on dropping below the state and restarted from scratch on
        // re-entry.
        flow.collect(action)
    }
}
