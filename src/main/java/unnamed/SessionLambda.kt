package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow body that forwards every value of the upstream flow to the collector through a
// SuspendDispatcher (mode 22).
class SessionLambda(
    private val store: Flow<Any?>,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Each collected value is passed straight to the wrapper, so upstream order is kept and
        // nothing is buffered or dropped here.
        store.collect(SuspendDispatcher(collector, 22))
    }
}
