package unnamed

/**
 * Adds nothing of its own; all behaviour comes from LineChartEntryUpdater.
 */
public class LineChartRenderer(
    lineDataSetsProvider: AppDefaultsStorage,
    chartStartTimeProvider: ChartStartTimeProvider
) : LineChartEntryUpdater(lineDataSetsProvider, chartStartTimeProvider)
