/*
 * Flow collector that reacts to each emitted socket state by starting a new indicator calculation.
 * It skips closed states and also skips when outerScope's job is still active. Otherwise it stores
 * the value from the subscribe use case in innerScope.lastResult. It then cancels innerScope's
 * previous job and stores the newly launched one.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ScopedCollector(
    val outerScope: BaseIndicatorStrategy,
    val innerScope: BaseIndicatorStrategy,
    val source: DirectionCalculatorParams,
    val collector: IndicatorParams,
    val flow: BandOutput,
    val onStart: (Any?) -> Unit,
    val onNext: (value: WebSocketState?, error: WebSocket?) -> Unit,
    val onError: BooleanStore
) : FlowCollector<WebSocketState?> {

    override suspend fun emit(value: WebSocketState?) {
        collectFlow(value)
    }

    suspend fun collectFlow(listener: WebSocketState?) {
        // A null state is treated as open, so it goes on to the job check.
        if (listener != null && listener.isClosed) {
            return
        }

        // A calculation that is still running is left alone
        val isJobActive = outerScope.indicatorJob?.isActive == true
        if (isJobActive) {
            return
        }

        val indicatorValue = innerScope.subscribeToValueUpdatesUseCase.execute(source, collector.index)
        innerScope.lastResult = indicatorValue

        // Cancelling before the reassignment keeps the replaced job from running alongside the new
        // one.
        innerScope.indicatorJob?.cancel()
        innerScope.indicatorJob = innerScope.launchIndicatorCalculation(
            source,
            collector,
            flow,
            onStart,
            onNext,
            onError
        )
    }
}
