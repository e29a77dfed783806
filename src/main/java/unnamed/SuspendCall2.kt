/*
 * Collects the executor flow, handing each value to a CollectLambda built from the scope, the
 * token and 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class SuspendCall2(
    private val executor: Flow<Any>,
    private val token: BaseWebFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        executor.collect(CollectLambda(scope, token, 0))
    }
}
