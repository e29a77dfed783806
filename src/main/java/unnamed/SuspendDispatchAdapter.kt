/*
 * Acts as a flow whose behavior is chosen by variant: 0 emits the receiver once, and any other
 * value treats the receiver as a ScopedFlowSource and collects it.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuspendDispatchAdapter(
    val receiver: Any?,
    val variant: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                collector.emit(receiver)
            }
            else -> {
                val source = receiver as ScopedFlowSource
                // coroutineScope supplies the scope that collectIn needs and returns only after
                // every child coroutine launched in it completes.
                coroutineScope {
                    source.collectIn(this, collector)
                }
            }
        }
    }
}
