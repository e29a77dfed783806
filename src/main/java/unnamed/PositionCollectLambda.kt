/*
 * Suspend lambda that collects the repository with a StageActionInvoker built from the given
 * scope, the fragment and 0, and suspends until collection ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PositionCollectLambda(
    private val repository: PositionRepository,
    private val config: BaseInvestmentFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.collect(StageActionInvoker(scope, config, 0))
    }
}
