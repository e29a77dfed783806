package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The trading events reporter's view of the position-changed stream (TradingEventsReporter, [kind] 9):
 * each successful result's payload (a closed bet), as the first commit's other reader of the same
 * stream (listenPlatformChanges) maps it. Another kind throws when collected.
 */
class TransformingFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind != 9) throw IllegalStateException("TransformingFlow: kind $kind is not known")
        source.collect { collector.emit((it as ResultOk<*>).result) }
    }
}

/**
 * The trading events reporter's collector of closed bets: each raises the reporter's
 * [TradingEventsReporter.sharedState] (Unit, as its label-12 collector, CollectLambda2, sets it). Its
 * buffer is not filled: nothing in the first commit reads it.
 */
class TradingEventCollector(private val owner: TradingEventsReporter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.sharedState.value = Unit
    }
}

/** The state's raised values as events (null, the state before any, is not one). */
fun <T : Any> StateFlow<T?>.asEventFlow(): Flow<T> = filterNotNull()
