/*
 * Bundles a lifecycle owner, a lifecycle state, a response flow and scoped states. Invoking it
 * suspends in ObserveFlowsExtensions.collectBanner, which receives a FlowStateCollector built from
 * the flow and states.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.flow

class ObserveFlowsLambda(
    private val scope: LifecycleOwner,
    private val repository: LifecycleState,
    private val flow: ResponseFlow<Any>,
    private val state: ScopedStates
){
    suspend operator fun invoke(){
        ObserveFlowsExtensions.collectBanner(
            scope, repository, state = FlowStateCollector(
                flow,
                null,
                state
            )
        )
    }
}
