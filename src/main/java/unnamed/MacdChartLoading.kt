package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

suspend fun MacdChartController.loadMacd() {
    // Re-runs on every indicator change and on each distinct chart asset; MACD data loads only
    // while MACD is selected.
    combine(
        currentIndicatorProvider.flow,
        chartAssetProvider.currentAssetId.distinctUntilChanged()
    ) { indicator, _ ->
        if (indicator == Indicator.MACD) {
            getMacdData()
        }
    }.collect()
}

/**
 * The MACD chart's data job, launched once by MacdChartController.onChartInit: it follows the
 * chosen indicator and asset and loads the MACD data while MACD is chosen (loadMacd).
 */
fun DelayedLaunchCoroutine(controller: MacdChartController): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { controller.loadMacd() }
