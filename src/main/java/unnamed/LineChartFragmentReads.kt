package unnamed

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

/*
 * What AbstractLineChartFragment reads off its presenter (RobotChartPresenter) and its chart view,
 * under the fragment's names, over the presenter's own inputs.
 */

/** The chart view the line-chart fragment loads (the ThemedChartView it built). */
typealias LineChartView = ThemedChartView

/** The chart marker's parent view, as the line-chart fragments give it (getChartConfig; BaseLineChart.setupMarker's parentViewCallback). */
typealias ChartConfig = () -> View

/** The open deal's state: the chart bet provider's open bet (each change rebinds the chart's marker, after the marker's text became its amount). */
val RobotChartPresenter.currentDealStatus: Flow<CurrentBet?>
    get() = betState.onEach { currentIndicatorPosition.readDeal(it) }

/** The robot trading's stage: the account its run trades on, null while no run is on (each change clears the chart). */
val RobotChartPresenter.currentRobotTradingStage: StateFlow<AccountMode?>
    get() = robotTradingSettings.state

/** Whether a robot run is on (startRobot sets it, syncTimeDrift clears it). */
val RobotTrading.isRobotTrading: StateFlow<Boolean>
    get() = feeStateFlow

/** Loads the chart again: its data and its history (the presenter's loadChart). */
fun RobotChartPresenter.refreshChart() = loadChart()

/** The active robot's investment part's view model: the robot chart's presenter (AbstractLineChartFragment casts its view model to it). */
typealias IndicatorChartViewModel = RobotChartPresenter

/** The indicator chart in use (its type and title), as the investment part reads it. */
val RobotChartPresenter.indicatorTypeProvider: CurrentGraphicIndicatorProvider
    get() = currentGraphicIndicatorProvider

/** The picked indicator's key, none until the first one is known. */
val RobotChartPresenter.indicatorKey: StateFlow<String?>
    get() = currentGraphicIndicatorProvider.indicatorKeyFlow

/** The indicator pane's chart view for the picked indicator (null for the indicators without one). */
fun RobotChartPresenter.indicatorChartView(): ChartView? = createGraphicView()

/** The Bollinger bands' position. */
val RobotChartPresenter.bollingerState: CurrentBBPositionProvider
    get() = currentBBPositionProvider

/** The stochastic chart's position. */
val RobotChartPresenter.stochasticCandle: ChartPosition
    get() = currentStochChartPositionProvider

/** The MACD chart's position. */
val RobotChartPresenter.macdCandle: ChartPosition
    get() = currentMACDPositionProvider

/** The indicator chart's position (the other indicators' pane: RSI, CCI...); the price chart's is the tick's currentChartPositionProvider. */
val RobotChartPresenter.defaultCandle: ChartPosition
    get() = currentIndicatorPosition

/** A chart position's current point (its smoothed time and price). */
fun ChartPosition.value(): ChartCandle = createSession()

/** Whether the point is a real one: there is a point, with a time and a price (not [CandleEntry.EMPTY]'s -1 and NaN). */
fun CandleEntry?.hasValue(): Boolean = this != null && timestamp >= 0 && !value.isNaN()
