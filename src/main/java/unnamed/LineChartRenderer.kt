/*
 * Adds nothing beyond its parent updater; both constructor arguments pass straight through.
 */
package unnamed

internal class LineChartRenderer(
    lineDataSetsProvider: AppDefaultsStorage,
    chartStartTimeProvider: ChartStartTimeProvider
) : LineChartEntryUpdater(lineDataSetsProvider, chartStartTimeProvider)
