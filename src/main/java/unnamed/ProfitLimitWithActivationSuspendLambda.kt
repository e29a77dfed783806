/*
 * Collects the action source through a collector built from the caller's scope, chart view and
 * chart host.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun profitLimitWithActivation(
    coroutineScope: CoroutineScope,
    chartView: ChartView,
    chartHost: ChartHost,
    action: ActionSource
) {
    action.collect(SelectAssetItemBinder(coroutineScope, chartView, chartHost))
}
