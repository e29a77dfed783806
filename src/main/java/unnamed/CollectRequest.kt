/*
 * Runs a SuspendLambdaCollector built from flow and action each time the owner reaches the given
 * lifecycle state, cancelling it when the owner drops below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectRequest(
    lifecycleState: LifecycleOwner,
    lifecycle: Lifecycle.State,
    flow: ScopeContext,
    action: PageKeyHolder
) {
    lifecycleState.repeatOnLifecycle(
        state = lifecycle,
        block = SuspendLambdaCollector(flow, null, action)
    )
}
