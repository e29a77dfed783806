/*
 * Restarts a candle subscription when an indicator event arrives, unless the event is terminal or
 * the owner's job is still active. Otherwise the target fetches candles into lastResult, cancels
 * its previous job and stores a new subscription built from the captured arguments.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class IndicatorFlowCollector(
    private val owner: BaseIndicatorStrategy,
    private val target: BaseIndicatorStrategy,
    private val params: DirectionCalculatorParams,
    private val indicatorParams: IndicatorParams,
    private val bandOutput: BandOutput,
    private val function: Function1<*, *>,
    private val capturedState: CapturedState24,
    private val booleanStore: BooleanStore,
) : FlowCollector<IndicatorEvent?> {
    override suspend fun emit(value: IndicatorEvent?) {
        // A null event skips this check, so it can trigger a restart like any non-terminal event.
        if (value != null && isTerminal(value)) {
            return
        }
        // a still running subscription is left alone
        val job = owner.indicatorJob
        if (job != null && job.isActive) {
            return
        }
        target.lastResult = target.requestCandles(params, indicatorParams)
        target.indicatorJob?.cancel(null)
        target.indicatorJob =
            target.subscribeToCandles(
                params,
                indicatorParams,
                bandOutput,
                function,
                capturedState,
                booleanStore
            )
    }
}
