/*
 * Defines a suspend lambda that collects owner.stateB, passing a StateUpdateLambda built from
 * owner and 2 as the collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ObserveShortUserLambda(val owner: TokenUseCoordinator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.stateB.collect(
            StateUpdateLambda(
                owner,
                2
            )
        )
    }

}
