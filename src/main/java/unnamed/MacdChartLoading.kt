package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun MacdChartController.loadMacd() {
    // Re-runs on every indicator change and on each distinct chart asset; MACD data loads only
    // while MACD is selected. The MACD data keeps coming while it is selected, so a change stops
    // the loading started before it (collectLatest), as the merged update job cancels the previous
    // one (MergedSuspendLambda case 3: the indicator's key against MACD's).
    combine(
        currentIndicatorProvider.secondaryValues,
        chartAssetProvider.currentAssetId.distinctUntilChanged()
    ) { indicator, _ -> indicator }.collectLatest { indicator ->
        if (indicator.indicator.imageUrl == IndicatorType.MACD.indicatorKey) {
            getMacdData()
        }
    }
}

/**
 * The MACD chart's data job, launched once by MacdChartController.onChartInit: it follows the
 * chosen indicator and asset and loads the MACD data while MACD is chosen (loadMacd).
 */
fun DelayedLaunchCoroutine(controller: MacdChartController): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { controller.loadMacd() }
