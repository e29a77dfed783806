package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow with a collector bound to the launching scope and the action
fun collectWithScope(flow: Flow<*>, action: CollectAction): suspend CoroutineScope.() -> Unit = {
    flow.collect(ScopedCollector(9, this, action))
}
