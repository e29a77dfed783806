/*
 * Suspending wrapper returning the loader's archived chart data for one bet item.
 */
package unnamed

suspend fun DeferredCallSuspendLambda(source: ChartDataLoader, target: RobotBetItem): Any? = source.buildArchivedChartData(target)
