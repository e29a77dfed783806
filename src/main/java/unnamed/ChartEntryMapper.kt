package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Turns the indicator in use's output into chart histories: one value a point gives one line, two
 * values a point (the stochastic's main and signal lines) two lines, three (the MACD's line, signal
 * line and histogram) two lines and the histogram's bars.
 */
class ChartEntryMapper(
    @JvmField val directionCalculatorProvider: DirectionCalculatorProvider
) {

    /**
     * The series the indicator in use publishes at each update (its values over the update's
     * candles), each as a chart history.
     */
    suspend fun loadDirections(): Flow<CandleHistory> =
        directionCalculatorProvider.loadDirections().candlesFlow.map { values -> toHistory(values) }

    /**
     * The indicator in use computed over [commonChartEntryPoints]' close prices. An indicator with no
     * price series of its own in the build gives an empty history.
     */
    suspend fun toChartEntries(
        commonChartEntryPoints: List<CommonChartEntryPoint>
    ): CandleHistory = when (val calculator = directionCalculatorProvider.loadDirections()) {
        is RsiSignalStrategy -> toHistory(calculator.computeRsiFromPrices(commonChartEntryPoints.map { it.close }))
        is CciIndicator -> toHistory(calculator.calculateCciFromPrices(commonChartEntryPoints.map { it.close }))
        is StochasticIndicator -> toHistory(calculator.calculateStochastic(commonChartEntryPoints.map { it.close }))
        else -> CandleHistory()
    }

    /**
     * Without source points, entries are placed at negative x offsets, 1000 apart: with 3 values the
     * x positions are -3000, -2000 and -1000, so the newest point sits one step before zero and the
     * order of values is kept.
     */
    fun toHistory(values: List<*>): CandleHistory {
        val size = values.size.toFloat()
        fun x(index: Int): Float = (index - size) * 1000L
        val arrays = values.filterIsInstance<DoubleArray>()
        return when {
            arrays.isEmpty() -> CandleHistory(
                entries = values.mapIndexedNotNull { index, value ->
                    (value as? Number)?.let { Entry(x(index), it.toFloat()) }
                }
            )
            // Each inner array must hold at least three numbers: index 2 feeds the bar series.
            arrays.all { it.size >= 3 } -> ThreeSeriesChartResult(
                seriesOne = arrays.mapIndexed { index, doubles -> Entry(x(index), doubles[0].toFloat()) },
                seriesTwo = arrays.mapIndexed { index, doubles -> Entry(x(index), doubles[1].toFloat()) },
                seriesThree = arrays.mapIndexed { index, doubles -> BarEntry(x(index), doubles[2].toFloat()) },
            )
            // Each inner array must hold at least two numbers, or indexing throws.
            else -> TwoSeriesChartResult(
                seriesOne = arrays.mapIndexed { index, doubles -> Entry(x(index), doubles[0].toFloat()) },
                seriesTwo = arrays.mapIndexed { index, doubles -> Entry(x(index), doubles[1].toFloat()) }
            )
        }
    }
}

/** The chart-entry mapper under the name the chart presenters inject. */
typealias IndicatorOutputToEntryMapper = ChartEntryMapper
