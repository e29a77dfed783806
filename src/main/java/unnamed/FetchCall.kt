/*
 * Collects the executor flow, handing each value to a BlockContinuation built from 8, the scope
 * and the producer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FetchCall(
    private val executor: Flow<Any>,
    private val producer: TradeHistoryAdapter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        executor.collect(BlockContinuation(8, scope, producer))
    }
}
