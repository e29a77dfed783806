package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The chart-history use case RobotChartPresenter and ChartViewModel drive (the first commit types it
 * by its marker ListenerMarker; ChartHistoryRepository, the ListenerMarker that loads and caches
 * the candle history, is the one the program builds). Only the members the two callers use.
 */
interface ChartHistoryUseCase : ListenerMarker {
    /** The loaded history's candles (the presenter's candlesState). */
    val value: StateFlow<List<*>>

    /** Loads the chart's history for the asset on the chart (the presenter's loadChart). */
    suspend fun loadChart()

    /** Loads the history and follows its live updates (ChartViewModel.loadChartData). */
    suspend fun loadChartHistory()

    /** Whether the live value updates are being followed (checked on each price of the chart's asset). */
    fun isListening(): Boolean

    /** A money update of the open bet ([betData], ChartBetProvider.getMoneyFlow): the history follows it. */
    suspend fun onChartHistoryUpdated(betData: Any)
}
