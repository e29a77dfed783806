/*
 * With a connection, runs a countdown from the time drift into the panel collector, then clears
 * the minimum funds check.
 */
package unnamed

import kotlinx.coroutines.flow.channelFlow

suspend fun TradingPanelViewModel.resetSlideCounter() {
    // Without a connection nothing runs and the check keeps its value.
    if (apiClient.connection == null) {
        return
    }
    val countdown = channelFlow(CountdownCoroutine(startTimeSeconds = timeDriftSeconds))
    CountdownActionFlow(countdown, CountdownAction(), 1)
        .collect(TradingPanelCollector(this, 4))
    if (minFundsCheck.value != 0) {
        minFundsCheck.value = 0
    }
}
