package unnamed

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/*
 * What AbstractLineChartFragment reads off its presenter (RobotChartPresenter) and its chart view,
 * under the fragment's names, over the presenter's own inputs.
 */

/** The chart view the line-chart fragment loads (the ThemedChartView it built). */
typealias LineChartView = ThemedChartView

/** The chart marker's parent view, as the line-chart fragments give it (getChartConfig; BaseLineChart.setupMarker's parentViewCallback). */
typealias ChartConfig = () -> View

/** The open deal's state: the chart bet provider's open bet (each change rebinds the chart's marker). */
internal val RobotChartPresenter.currentDealStatus: Flow<CurrentBet?>
    get() = betState

/** The robot trading's stage: the account its run trades on, null while no run is on (each change clears the chart). */
internal val RobotChartPresenter.currentRobotTradingStage: StateFlow<AccountMode?>
    get() = robotTrading.state

/** The robot trading the presenter follows, under the name the line-chart fragment reads its settings by. */
internal val RobotChartPresenter.robotTradingSettings: RobotTrading
    get() = robotTrading

/** Whether a robot run is on (startRobot sets it, syncTimeDrift clears it). */
val RobotTrading.isRobotTrading: StateFlow<Boolean>
    get() = feeStateFlow

/** Loads the chart again: its data and its history (the presenter's loadChart). */
internal fun RobotChartPresenter.refreshChart() = loadChart()
