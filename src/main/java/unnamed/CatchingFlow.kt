package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CatchingFlow<T>(
    private val outer: Flow<T>,
    private val handler: FlowErrorHandler<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // a non-null result is the failure caught while collecting the upstream flow
        val e = collectCatching(outer, collector)
        // Null means upstream completed normally; the handler then gets the downstream collector
        // and may emit further values.
        if (e != null) {
            handler.handle(collector, e)
        }
    }
}
