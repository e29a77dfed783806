/*
 * Combines four flows (chart source, history values, primary action and app data) through
 * ChartEntriesContinuation, emitting only once each has produced a value, and collects the result.
 */
package unnamed

import kotlinx.coroutines.flow.combine

suspend fun RobotChartPresenter.collectRetryLoadState() {
    combine(
        toFlow(chartFlowSource),
        (loadChartHistoryUseCase as ChartHistoryRepository).valueFlow,
        primaryAction,
        appData.sourceFlow,
        ChartEntriesContinuation(this, null),
    ).collect()
}
