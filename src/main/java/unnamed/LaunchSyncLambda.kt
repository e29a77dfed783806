package unnamed

import kotlinx.coroutines.CoroutineScope

// Syncs the chart for the request, then starts a job in the presenter's scope.
class LaunchSyncLambda(
    private val controller: AbstractLineChartFragment,
    private val request: ThemedChartView<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The sync finishes before the presenter job starts, so the job sees the synced chart.
        controller.chartSynchronizer.sync(request)
        // This throws if the presenter is null or is not a RobotChartPresenter.
        val presenter = controller.presenter!! as RobotChartPresenter
        CoroutineLauncher.launch(
            ScopeProvider.scopeOf(presenter),
            null,
            null,
            PresenterJobLambda(presenter, null),
            3
        )
    }
}
