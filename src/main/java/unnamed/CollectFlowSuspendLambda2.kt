package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Coroutine body that passes each value, together with the collecting scope, to the handler.
fun collectInScopeBlock(flow: Flow<*>, handler: ScopedValueHandler): suspend CoroutineScope.() -> Unit = {
    flow.collect { value -> handler.handle(this, value) }
}
