/*
 * Turns the calculator that directionCalculatorProvider loads into either a step carrying its
 * candle flow or chart entries built from closing prices. Both methods call loadDirections() again
 * on each use and branch on the calculator's runtime type. Unrecognised types fall back to empty
 * results. Bollinger bands take their x from the source points' times. Every other indicator uses
 * synthetic offsets that end just before zero.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

class ChartEntryMapper(
    @JvmField val directionCalculatorProvider: DirectionCalculatorProvider
) {

    /**
     * Each recognised calculator type maps to a DirectionsMapStep with its candlesFlow and its own
     * integer, 8 through 12. Any other type yields EmptyDirectionsResult.
     */
    suspend fun loadDirections(): BackPressStep = when (val calculator = directionCalculatorProvider.loadDirections()) {
        is CciIndicator -> DirectionsMapStep(calculator.candlesFlow, 8)
        is RsiSignalStrategy -> DirectionsMapStep(calculator.candlesFlow, 9)
        is StateHolder -> DirectionsMapStep(calculator.candlesFlow, 10)
        is StochasticIndicator -> DirectionsMapStep(calculator.candlesFlow, 11)
        is BollingerBandsStrategy -> DirectionsMapStep(calculator.candlesFlow, 12)
        else -> BackPressStep.EmptyDirectionsResult
    }

    // Without source points, entries are placed at negative x offsets, 1000 apart.
    suspend fun toChartEntries(
        commonChartEntryPoints: List<CommonChartEntryPoint>
    ): CandleHistory = when (val calculator = directionCalculatorProvider.loadDirections()) {
        is CciIndicator -> {
            // Entries get synthetic x values. For example, with 3 values, x is -3000, -2000 and
            // -1000, so the newest entry sits one step before zero.
            val values = calculator.calculateCciFromPrices(commonChartEntryPoints.map { it.close })
            val size = values.size.toFloat()
            // Only line entries are filled here; the candle list stays empty.
            CandleHistory(
                entries = values.mapIndexed { index, fl ->
                    Entry((index - size) * 1000L, fl.toFloat())
                },
                candles = emptyList()
            )
        }

        is RsiSignalStrategy -> {
            // Same placement as the CCI branch, but with RSI values.
            val values = calculator.computeRsiFromPrices(commonChartEntryPoints.map { it.close })
            val size = values.size.toFloat()
            CandleHistory(
                entries = values.mapIndexed { index, fl ->
                    Entry((index - size) * 1000L, fl.toFloat())
                },
                candles = emptyList()
            )
        }

        is StateHolder -> {
            // Each row is read at indexes 0, 1 and 2, so every row needs at least three elements.
            // All three series share the same x offsets.
            val values = calculator.calculateMacdValues(commonChartEntryPoints.map { it.close })

            val size = values.size.toFloat()
            // The third series is built from BarEntry, while the first two are plain line entries.
            ThreeSeriesChartResult(
                seriesOne = values.mapIndexed { index, doubles ->
                    Entry((index - size) * 1000L, doubles[0].toFloat())
                },
                seriesTwo = values.mapIndexed { index, doubles ->
                    Entry((index - size) * 1000L, doubles[1].toFloat())
                },
                seriesThree = values.mapIndexed { index, doubles ->
                    BarEntry((index - size) * 1000L, doubles[2].toFloat())
                },
            )
        }

        is StochasticIndicator -> {
            // Each row must hold at least two values, one for each series.
            val values = calculator.calculateStochastic(commonChartEntryPoints.map { it.close })

            val size = values.size.toFloat()
            TwoSeriesChartResult(
                seriesOne = values.mapIndexed { index, doubles ->
                    Entry((index - size) * 1000L, doubles[0].toFloat())
                },
                seriesTwo = values.mapIndexed { index, doubles ->
                    Entry((index - size) * 1000L, doubles[1].toFloat())
                }
            )
        }

        is BollingerBandsStrategy -> {
            val values = calculator.calculateBands(commonChartEntryPoints.map { it.close })
            // On a non-negative size, the UInt round trip leaves the value unchanged. The newest
            // points are taken to match the band count.
            val intervals = resizeTo(values.size.toUInt().toInt(), commonChartEntryPoints)
            // zip pairs values[i] with intervals[i] and stops at the shorter list. For example,
            // with 5 points and 3 band rows, the rows land on the times of points 3, 4 and 5.
            ThreeListChartResult(
                seriesOne = values.zip(intervals) { first, second -> Entry(second.xValue, first[0].toFloat()) },
                seriesTwo = values.zip(intervals) { first, second -> Entry(second.xValue, first[1].toFloat()) },
                seriesThree = values.zip(intervals) { first, second -> Entry(second.xValue, first[2].toFloat()) }
            )
        }

        else -> CandleHistory(candles = emptyList())
    }
}

/**
 * The last [size] of [points]: those the values computed without padding (the newest ones) stand
 * at. All of them when there are fewer.
 */
fun resizeTo(size: Int, points: List<CommonChartEntryPoint>): List<CommonChartEntryPoint> = points.takeLast(size)

/** A point's place on the chart's x axis: its time (the chart's points carry their x as it). */
val CommonChartEntryPoint.xValue: Float
    get() = at.toFloat()

/** The chart-entry mapper under the name the chart presenters inject. */
typealias IndicatorOutputToEntryMapper = ChartEntryMapper
