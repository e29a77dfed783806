package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Holds the current indicator state and exposes flows derived from it.
 */
class IndicatorManualConfigProvider(val indicators: Set<IndicatorBase>) {

    val indicatorState: MutableStateFlow<String?> = ChartValueMapper.wrapNullable(null)
    /**
     * Declared before indicatorFlow, which reads it during initialization; property initializers
     * run in order.
     */
    val collectorJob = EligibilityFlowCollector(indicatorState, this)

    /**
     * transformLatest cancels a pending loadIndicator when a newer value arrives, and
     * distinctUntilChanged drops consecutive equal results.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val indicatorFlow: Flow<IndicatorParams?> = collectorJob
        .transformLatest { storage -> emit(storage.loadIndicator()) }
        .distinctUntilChanged()

    /** The picked indicator with its stored (or default) parameters, and their changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: Flow<IndicatorDual?> = collectorJob.transformLatest { indicator ->
        emitAll(indicator.getIndicatorFlow().map { IndicatorDual(indicator.params.indicatorKey, it) })
    }

    /**
     * Stores the given indicator as JSON under the indicator key of the first available entry.
     */
    suspend fun sendIndicator(indicator: IndicatorParams) {
        // Suspends until the collector emits at least one value.
        val firstIndicator = collectorJob.first()
        firstIndicator.useCase.sendNewIndicatorClass(
            indicatorClass = firstIndicator.params.indicatorKey,
            value = firstIndicator.gson.toJson(indicator)
        )
    }

    /**
     * Removes the stored value for the indicator key of the first available entry.
     */
    suspend fun updateIndicators() {
        val firstIndicator = collectorJob.first()
        firstIndicator.useCase.updateIndicatorClass(firstIndicator.params.indicatorKey)
    }

}
