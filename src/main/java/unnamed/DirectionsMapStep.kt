package unnamed

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mapped flows the screens read, one class for several callers: [index] picks the transform
 * applied to each value of [source].
 *
 * - 0 (ActivationPresenter's activation steps) and 2 (LaunchViewModel's navigation events): the
 *   source already carries what the screen reads (the stored steps; the config as navigation
 *   flow), so each value is passed on as it is.
 * - 18 (HistoryViewModel's tradingHistoryPager): the trading history's page under the list's
 *   position (the first visible row the list reports): [TradingHistoryRemoteProvider.PAGE_SIZE]
 *   rows a page.
 * - 19 (AccountModeViewModel's selectedModeFlow): whether the selected account mode is the real one.
 * - 27 (DuoAuthViewModel's pendingRequest): the typed code is complete, [DUO_CODE_LENGTH] digits;
 *   the code screen then takes the focus off the field.
 * - 29 (MenuViewModel's menuItems): the account screen's section flags (a list, CombinedStates)
 *   are all set: every section is attached.
 *
 * - 8 to 12 (ChartEntryMapper.loadDirections): the series the indicator in use publishes at each
 *   update (its candlesFlow) as a chart history, placed as the mapper places them without source
 *   points (1000 apart, the newest one step before zero): 8 (CCI) and 9 (RSI) one line, 10 (MACD)
 *   its line, signal line and histogram bars, 11 (stochastic) its two lines, 12 (Bollinger bands)
 *   its three bands.
 *
 * Another index throws.
 */
class DirectionsMapStep(
    private val source: Flow<*>,
    val index: Int,
) : BackPressStep {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (index) {
        0, 2 -> value
        18 -> (value as Int).coerceAtLeast(0) / TradingHistoryRemoteProvider.PAGE_SIZE
        19 -> value == AccountMode.REAL
        27 -> (value as String).let { code -> code.length == DUO_CODE_LENGTH && code.all(Char::isDigit) }
        29 -> (value as List<*>).all { it == true }
        8, 9 -> (value as List<*>).let { values ->
            CandleHistory(values.mapIndexed { i, v -> Entry(seriesX(i, values.size), (v as Number).toFloat()) })
        }
        10 -> arrays(value).let { values ->
            ThreeSeriesChartResult(
                values.line(0),
                values.line(1),
                values.mapIndexed { i, v -> BarEntry(seriesX(i, values.size), v[2].toFloat()) }
            )
        }
        11 -> arrays(value).let { values -> TwoSeriesChartResult(values.line(0), values.line(1)) }
        12 -> arrays(value).let { values -> ThreeListChartResult(values.line(0), values.line(1), values.line(2)) }
        else -> throw IllegalStateException("No mapping for index $index")
    }

    private fun arrays(value: Any?): List<DoubleArray> = (value as List<*>).map { it as DoubleArray }

    /** Value [k] of each point as one line. */
    private fun List<DoubleArray>.line(k: Int): List<Entry> =
        mapIndexed { i, v -> Entry(seriesX(i, size), v[k].toFloat()) }

    /** Point [index] of [size]: 1000 apart, the newest one step before zero. */
    private fun seriesX(index: Int, size: Int): Float = (index - size) * 1000f

    companion object {
        /** Digits in a code of the second factor (the server issues six). */
        const val DUO_CODE_LENGTH = 6
    }
}

/** The mapped flow under the name AccountModeViewModel gives it. */
typealias FlowMapper = DirectionsMapStep

/** The chart-entry mapper's indicator series as chart histories ([DirectionsMapStep]), or none. */
interface BackPressStep : Flow<Any?> {

    /** No indicator with a series in use: ends at once. */
    object EmptyDirectionsResult : BackPressStep {
        override suspend fun collect(collector: FlowCollector<Any?>) = Unit
    }
}
