package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a FlowCollector to emit only values with an index greater than the last emitted index.
 *
 * @property owner Shared counter to track the latest emitted index.
 * @property delegate The original FlowCollector to forward filtered values to.
 */
class IndexedFlowCollector<T>(
    private val owner: BatchCounter,
    private val delegate: FlowCollector<T>
) : FlowCollector<IndexedValue<T>> {

    /**
     * Conditionally forwards an indexed value.
     *
     * @param value The indexed value to process.
     */
    override suspend fun emit(value: IndexedValue<T>) {
        // Indices at or below the last forwarded one are dropped, so repeats and out-of-order
        // values never reach the delegate.
        if (value.index > owner.count) {
            delegate.emit(value.value)
            // Updated after the emit, so if the delegate throws, the index is not recorded.
            owner.count = value.index
        }
    }
}
