package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Coroutine body that collects the flow to its end, ignoring the values.
fun collectFlowBlock(flow: Flow<*>): suspend CoroutineScope.() -> Unit = {
    flow.collect()
}
