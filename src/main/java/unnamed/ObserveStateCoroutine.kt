/*
 * Collects the given flow with a StateCollector built from the scope, the owner and 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ObserveStateCoroutine(
    val stateFlow: Flow<*>,
    val owner: ProgressFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        stateFlow.collect(StateCollector(scope, owner, 1))
    }
}
