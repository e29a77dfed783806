package unnamed

/**
 * The robot chart page's screen state (RobotChartPresenter.chartState): the mode the chart is
 * shown in; the page starts in [ChartScreenMode.DEFAULT].
 */
data class ChartScreenState(val mode: ChartScreenMode)

/** How the robot chart page shows its chart; the first commit names only the default mode. */
enum class ChartScreenMode { DEFAULT }

/**
 * An event on the robot chart page's rendezvous channel (RobotChartPresenter's sharedFlow;
 * nothing in the first commit sends one yet): each event draws itself on the line-chart part's
 * chart ([handleEvent]: the part's chart use case, its price chart, the part and its presenter).
 */
sealed interface RobotTradeEvent {
    fun handleEvent(
        useCase: InitLineChartUseCase,
        chart: ThemedChartView,
        fragment: AbstractLineChartFragment,
        viewModel: RobotChartPresenter,
    )
}
