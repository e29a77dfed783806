/*
 * Sends every value of a flow to a collector, but only while the lifecycle owner is at least in
 * the given state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun tokenUseContinuation(
    scope: LifecycleOwner,
    channelSource: Lifecycle.State,
    coordinatorState: Flow<Any?>,
    sessionRef: FlowCollector<Any?>,
) {
    // Collects again each time the lifecycle reaches the given state.
    scope.repeatOnLifecycle(channelSource) {
        // This collection is cancelled whenever the lifecycle falls below that state.
        coordinatorState.collect(sessionRef)
    }
}
