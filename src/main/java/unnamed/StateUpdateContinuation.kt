/*
 * Collects the update source with a LimitSwitchAction built from this scope, cache and store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectStateUpdate(
    store: FlowBlock,
    cache: ProfitLimitFragment,
    source: StateUpdateSource,
) {
    source.collect(LimitSwitchAction(this, cache, store, 0))
}
