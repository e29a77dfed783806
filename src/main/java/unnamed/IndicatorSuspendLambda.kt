/*
 * Runs the deposit service with an `IndicatorEventCollector` bound to the calling coroutine scope
 * and the chart fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectIndicators(depositService: DepositService, chartFragment: ChartFragment) {
    depositService.execute(
        IndicatorEventCollector(this, chartFragment)
    )
}
