/*
 * Routes each collected candle history by the current chart state: the BBands key sends it to the
 * use case, and any other key updates the chart directly.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class IndicatorCollector(viewModelScope: CoroutineScope, lineChartFragment: LineChartFragment) :
    FlowCollector<CandleHistory> {

    val fragment = lineChartFragment

    override suspend fun emit(value: CandleHistory) {

        // viewModel must be non-null when a value arrives.
        val selectedSymbolsFilter = fragment.viewModel!!.chartState.first()

        if (selectedSymbolsFilter.key == Indicators.BBands.indicatorKey) {
            fragment.lineChartUseCase.addCandle(value)
        } else {
            fragment.lineChart?.updateCandle(value)
        }
    }
}
