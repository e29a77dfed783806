/*
 * Reports trading activity by collecting two streams at the same time in one coroutine scope. One
 * is the repository's position changes, filtered to successful results and transformed before they
 * reach TradingEventCollector. The other is the shared state's event flow, which RequestTransform
 * handles. The buffer and shared state belong to each instance.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.okFilter
import com.api.feature.analytics.reporters.ReporterApi
import java.util.ArrayList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TradingEventsReporter(
    @JvmField val reporter: ReporterApi,
    @JvmField val tradingRepository: TradingRepository
) : ActivationHandler {

    @JvmField
    val buffer = ArrayList<Any?>()
    @JvmField
    val sharedState = FlowFactory.create<Unit?>(null)

    suspend fun collectTradingEvents() {
        // The cast assumes the injected repository is a TradingRepositoryImpl, and any other
        // implementation throws ClassCastException here.
        val pipeline: Flow<CommonResult<Any>> = (tradingRepository as TradingRepositoryImpl).observePositionChanges()
        TransformingFlow(pipeline.okFilter(), 9).collect(TradingEventCollector(this))
    }

    override suspend fun reportState() {
        // coroutineScope returns only after the launched child and the inline collection have both
        // finished, and a failure in either one cancels the other.
        coroutineScope {
            launch { collectTradingEvents() }
            // Shared state is collected alongside the position stream, which keeps collecting
            // in its own coroutine.
            sharedState.asEventFlow().collect(RequestTransform(this@TradingEventsReporter, 12))
        }
    }

    override fun stop() {
    }

}
