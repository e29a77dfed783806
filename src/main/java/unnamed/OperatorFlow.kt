package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A screen state's flow over [source]: a value equal to the one before is not passed on again.
 * The trailing `mask` only marks which arguments were left at their defaults.
 */
class OperatorFlow(
    private val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") mask: Int = 0,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.distinctUntilChanged().collect { collector.emit(it) }
    }
}

/** [flow] as a screen state's flow (see [OperatorFlow]). */
fun FlowOps.applyOperator(flow: Flow<*>): OperatorFlow = OperatorFlow(flow)
