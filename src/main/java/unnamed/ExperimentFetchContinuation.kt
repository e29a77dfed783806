package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Coroutine body that collects the flow, handing the launching scope and the callback to the collector.
fun experimentFetchContinuation(
    flow: Flow<*>,
    callback: SearchDialogFragment
): suspend CoroutineScope.() -> Unit = {
    flow.collect(RepositoryCallLambda(4, this, callback))
}
