package unnamed

import kotlinx.coroutines.CoroutineScope

// Collects the stream inside the launching scope, handing the scope and handler to the collector
internal fun collectInScope(
    stream: ItemStream,
    handler: ItemHandler,
): suspend CoroutineScope.() -> Unit = {
    stream.collect(ScopedItemCollector(this, handler, 1))
}
