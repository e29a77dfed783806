/*
 * Loops until the coroutine is cancelled, waiting the refresh delay on each pass and then
 * reloading the chart from the latest candle. Results go to the view model's showChart, and errors
 * go to the fragment's showChartError.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.TradingIndicatorPollLoop(receiver: StubGameChartFragment) {
    while (isActive) {
        // Wait out the refresh interval before reloading the chart.
        runWithTimeout(StubGameChartFragment.refreshDelay) { awaitCancellation() }
        (receiver.baseViewModel!! as BetHolder).candles.latest().let {
            // Start and end durations are both the same time frame converted to milliseconds;
            // baseViewModel must be non-null and a BetHolder, or this throws.
            receiver.stubGameLineChartUseCase.load(
                candle = it,
                startDuration = periodToMillis((receiver.baseViewModel!! as BetHolder).timeFrame),
                endDuration = periodToMillis((receiver.baseViewModel!! as BetHolder).timeFrame),
                onSuccess = receiver.baseViewModel!!::showChart,
                onError = receiver::showChartError,
            )
        }
    }
}
