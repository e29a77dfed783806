package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState

// Builds the coroutine body that collects the flow repeatedly in the given lifecycle state.
fun collectFlow(
    lifecycle: ScreenLifecycle,
    state: LifecycleState,
    flow: ValueFlow,
    block: ValueCollector
): suspend WorkScope.() -> Unit = {
    repeatInState(lifecycle, state) {
        // Collection restarts each time the lifecycle re-enters the state and is cancelled on
        // leaving it.
        flow.collect(block)
    }
}
