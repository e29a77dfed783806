package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects this flow through a collector that may abort collection; the abort
// exception is swallowed only when it was raised by that same collector.
suspend fun <T> Flow<T>.collectWithHandler(
    handler: ValueHandler,
    downstream: FlowCollector<T>,
) {
    val safeCollector = ExceptionCatchingCollector(handler, downstream)
    try {
        collect(safeCollector)
    } catch (e: CancellationWrapper) {
        // An abort raised by a different collector is rethrown; only this collector's abort ends
        // collection quietly.
        if (e.owner !== safeCollector) throw e
    }
}
