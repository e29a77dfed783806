/*
 * Suspends collecting the holder repository's update flow into a RobotStateCollector until that
 * flow ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RobotFlowCollectorSuspend(
    private val stateHolder: RobotStateHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.repository.observeUpdates().collect(RobotStateCollector(stateHolder, 20))
    }
}
