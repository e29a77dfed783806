/*
 * Runs a BalanceCardUpdater for the chart and scope, with 2 as its last argument, through the
 * repository.
 */
package unnamed

class ChartLoadContinuation(
    val repository: ChartRepository,
    val chart: ChartView,
    val scope: TaskScope
) {

    suspend fun invokeSuspend() {
        repository.execute(BalanceCardUpdater(scope, chart, 2))
    }
}
