/*
 * Collector that stores the first value the block accepts into the holder, then throws to end
 * collection.
 */
package unnamed

class SuspendingCollector(
    val block: (suspend (Any?) -> Boolean),
    val flow: ResultHolder,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (block(value)) {
            flow.value = value
            throw CancellationWrapper(this)
        }
    }
}
