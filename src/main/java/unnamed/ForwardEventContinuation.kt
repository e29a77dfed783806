package unnamed

import kotlinx.coroutines.CoroutineScope

/** Collects [source] with a collector bound to the launching scope and [handler]. */
fun collectInScope(source: ObservableFlow, handler: ValueHandler): suspend CoroutineScope.() -> Unit = {
    source.collect(ScopedCollector(this, handler))
}
