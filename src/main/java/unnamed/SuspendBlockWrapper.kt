/*
 * Forwards a delegate's values to a collector through one of three adapters, chosen by mode and
 * each given the block. Mode 1 also stops its own collection early by catching its own
 * cancellation token.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SuspendBlockWrapper(
    private val delegate: SuspendBlock,
    private val block: Function2<Any?, Any?, Any?>,
    // Selects how values from the delegate are passed on to the collector
    private val mode: Int,
) : SuspendBlock {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> delegate.collect(ScopedBlock(BooleanHolder(), collector, block))

            1 -> {
                val innerBlock = InnerBlockCall(block, collector)
                try {
                    delegate.collect(innerBlock)
                } catch (throwable: Throwable) {
                    // Only a CancellationWrapper whose token is this call's innerBlock is
                    // swallowed. Any other throwable, including a wrapper from another collector,
                    // propagates.
                    if (throwable !is CancellationWrapper) throw throwable
                    else if (throwable.token !== innerBlock) throw throwable
                }
            }

            else -> delegate.collect(BlockContinuation(13, collector, block))
        }
    }
}
