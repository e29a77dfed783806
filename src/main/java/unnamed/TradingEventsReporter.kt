package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.okFilter
import com.api.feature.analytics.reporters.ReporterApi
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

class TradingEventsReporter(
    @JvmField val reporter: ReporterApi,
    @JvmField val tradingRepository: TradingRepository
) : ActivationHandler {

    @JvmField
    val buffer = ArrayList<Any?>()
    @JvmField
    val sharedState = FlowFactory.create<Unit?>(null)

    suspend fun collectTradingEvents() {
        // The cast assumes the concrete repository type; any other implementation throws
        // ClassCastException here.
        val pipeline: Flow<CommonResult<Any>> = (tradingRepository as TradingRepositoryImpl).observePositionChanges()
        TransformingFlow(pipeline.okFilter(), 9).collect(TradingEventCollector(this))
    }

    override suspend fun reportState() {
        collectTradingEvents()
        // Shared state is collected only after collectTradingEvents returns, so it is never
        // reached while the position stream keeps collecting.
        sharedState.asEventFlow().collect(RequestTransform(this, 12))
    }

    override fun stop() {
    }

}
