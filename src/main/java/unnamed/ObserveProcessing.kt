/*
 * Feeds the view model's isProcessing into ProcessingFlow and collects it with
 * ProcessingCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun RobotTradingViewModel.observeProcessing(scope: CoroutineScope) {
    val s = isProcessing
    ProcessingFlow(s, 15).collect(ProcessingCollector(this, 2))
}
