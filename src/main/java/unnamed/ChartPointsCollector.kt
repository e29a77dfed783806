/*
 * Turns batches of chart points into band values, keeping the last point value in the holder so
 * that a batch is only computed once a previous value exists. After a successful calculation the
 * low, up and middle bands go with the timestamp to the strategy's channel, and the previous and
 * current values go with the low and middle bands to the sink.
 */
package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint

class ChartPointsCollector(
    private val valueHolder: ResultHolder,
    private val chartData: BollingerBandsStrategy,
    private val bandsParams: DirectionCalculatorParams,
    private val bbParams: BBandsParams,
    private val chartOutput: BollingerBandsOutput,
    private val outputSink: BooleanStore,
) {

    suspend fun collect(values: List<CommonChartEntryPoint>) {
        val first = values.first()
        val current = first.value()
        val previous = valueHolder.value

        // The holder is updated before the early return, so the next call sees this value as the
        // previous one.
        valueHolder.value = current.toFloat()
        // The first point only seeds the previous value
        if (previous == null) {
            return
        }

        // Any exception counts as OutOfRangeEndIndex, so that batch sends and emits nothing.
        val status = try {
            chartData.computeIndicator(values, bbParams, chartOutput)
        } catch (e: Exception) {
            CalculationStatus.OutOfRangeEndIndex
        }

        if (status == CalculationStatus.Success) {
            // Band values are scaled down by 1000
            val middleBand = chartOutput.middleBand[bbParams.period + 1] / 1000f.toDouble()
            val lowBand = chartOutput.lowBand[bbParams.period + 1] / 1000f.toDouble()
            val upBand = chartOutput.upBand[bbParams.period + 1] / 1000f.toDouble()
            val element = arrayOf(
                lowBand,
                upBand,
                middleBand
            ).toDoubleArray()
            chartData.candleChannel.send(Pair(element, first.timestamp()))
            outputSink.emit(
                OutputValue(
                    previous, current,
                    lowBand,
                    middleBand
                )
            )
        }
    }
}
