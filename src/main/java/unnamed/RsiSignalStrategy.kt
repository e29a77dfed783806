/*
 * Computes the Relative Strength Index over a price list with Wilder smoothing and turns its
 * newest value into a trade direction. computeIndicatorValues fills the buffer's values from index
 * 0, recording the first input bar in directionBuffer and the value count in outputBuffer.
 * updateIndicatorValues reads the newest value through that count, so a computation must run
 * first. fetchCandles and computeRsiFromPrices take the current parameters from the provider's
 * flow and delegate to base-class helpers.
 */
package unnamed

import com.tictactec.ta.lib.Compatibility
import com.tictactec.ta.lib.FuncUnstId
import kotlinx.coroutines.flow.first

class RsiSignalStrategy(
    requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
    getPlatformTimeUseCase: AppDataUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    private val core: IndicatorCore,
    tradingAssetsProvider: TradingAssetSelector,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    indicatorParamsProvider: IndicatorParamsViewModel,
    appDataRepository: TokenUseCoordinator
) : BaseIndicatorStrategy(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    indicatorParamsProvider,
    appDataRepository
) {

    override val indicatorKey: String = IndicatorType.Rsi.indicatorKey

    /**
     * Returns OutOfRangeEndIndex for an empty list and BadParam for a lookback outside 2..100000.
     * Int.MIN_VALUE as lookback selects the default period of 14.
     */
    override suspend fun computeIndicatorValues(
        prices: List<Float>,
        params: DirectionCalculatorParams?,
        indicatorParams: IndicatorParams,
        buffer: BandOutput
    ): CalculationStatus {
        val rsiParams = indicatorParams as RsiIndicatorParams
        val rsiBuffer = buffer as IndicatorBuffer
        val inReal = prices.toFloatArray()
        val endIndex = inReal.size - 1
        val outReal = rsiBuffer.values

        if (endIndex < 0) {
            return CalculationStatus.OutOfRangeEndIndex
        }

        val timePeriod = if (rsiParams.lookback != Int.MIN_VALUE) {
            if (rsiParams.lookback < 2 || rsiParams.lookback > 100_000) {
                return CalculationStatus.BadParam
            }
            rsiParams.lookback
        } else {
            14
        }

        // Cleared first so the early Success return below reports zero values.
        directionBuffer.value = 0
        outputBuffer.value = 0

        val lookbackMode = core.lookbackMode
        val lookbackOffset = core.lookbackOffsets
        // Bars consumed before the first output: the period plus the core's RSI offset, one fewer
        // under Metastock. For period 14 and offset 0 that is 14, or 13 under Metastock.
        val lookbackTotal =
            if (rsiParams.lookback == Int.MIN_VALUE || (rsiParams.lookback >= 2 && rsiParams.lookback <= 100_000)) {
                val lookbackValue =
                    (if (rsiParams.lookback != Int.MIN_VALUE) rsiParams.lookback else 14) + lookbackOffset[FuncUnstId.Rsi.ordinal]
                if (lookbackMode == Compatibility.Metastock) {
                    lookbackValue - 1
                } else {
                    lookbackValue
                }
            } else {
                -1
            }

        val startIdx = if (lookbackTotal > 0) lookbackTotal else 0
        // Too few prices for one value, e.g. 10 prices with startIdx 14, still counts as Success
        // with zero outputs.
        if (startIdx > endIndex) {
            return CalculationStatus.Success
        }

        if (timePeriod == 1) {
            directionBuffer.value = startIdx
            outputBuffer.value = endIndex - startIdx + 1
            System.arraycopy(inReal, startIdx, outReal, 0, outputBuffer.value)
            return CalculationStatus.Success
        }

        var outIdx = 0
        // startIdx equals lookbackTotal when it is positive, so the seed bar is index 0.
        var today: Int = startIdx - lookbackTotal
        var prevValue: Double = inReal[today].toDouble()
        var savePrevValue: Double
        var prevGain = 0.0
        var prevLoss = 0.0

        if (lookbackOffset[FuncUnstId.Rsi.ordinal] == 0 && lookbackMode == Compatibility.Metastock) {
            // Metastock emits a first value from the plain averages, starting at the seed bar itself
            savePrevValue = prevValue
            var i = 0
            val n = timePeriod

            // The first difference is the seed bar against itself and adds zero. With period 14
            // this reads bars 0 to 13 and writes outReal[0] for startIdx 13.
            while (i < n) {
                val tempValue1 = inReal[today++].toDouble()
                val tempValue2 = tempValue1 - savePrevValue
                if (tempValue2 < 0) {
                    prevLoss -= tempValue2
                } else {
                    prevGain += tempValue2
                }
                savePrevValue = tempValue1
                i++
            }

            prevLoss /= timePeriod
            prevGain /= timePeriod
            val tempValue2 = prevGain + prevLoss
            // Near-zero total movement, as with flat prices, yields 0 instead of dividing by
            // almost zero.
            if (-1.0e-8 < tempValue2 && tempValue2 < 1.0e-8) {
                outReal[0] = 0.0
            } else {
                outReal[0] = 100.0 * (prevGain / tempValue2)
            }
            outIdx++

            if (today > endIndex) {
                directionBuffer.value = startIdx
                outputBuffer.value = outIdx
                return CalculationStatus.Success
            }

            // Rewinds to the seed bar and clears the sums, so the pass below rereads bars 1 to 14
            // and writes outReal[1] for bar 14.
            today -= timePeriod
            prevGain = 0.0
            prevLoss = 0.0
        }

        // The initial averages start one bar after the seed value
        today++
        var i = 0
        val n = timePeriod
        // For period 14 from seed 0 this reads bars 1 to 14 and leaves today at 15.
        while (i < n) {
            savePrevValue = prevValue
            prevValue = inReal[today++].toDouble()
            val tempValue1 = prevValue - savePrevValue
            if (tempValue1 < 0) {
                prevLoss -= tempValue1
            } else {
                prevGain += tempValue1
            }
            i++
        }

        var prevLossF = prevLoss / timePeriod
        var prevGainF = prevGain / timePeriod

        // With offset 0 the plain averages give the first output. With offset 5 at period 14,
        // startIdx is 19, and bars 15 to 18 only warm up the averages.
        if (today > startIdx) {
            val tempValue1 = prevGainF + prevLossF
            if (-1.0e-8 < tempValue1 && tempValue1 < 1.0e-8) {
                outReal[outIdx] = 0.0
            } else {
                outReal[outIdx] = 100.0 * (prevGainF / tempValue1)
            }
            outIdx++
        } else {
            // Warm up the smoothed averages until the first output bar
            while (today < startIdx) {
                savePrevValue = prevValue
                prevValue = inReal[today++].toDouble()

                // Wilder smoothing is (average × (period − 1) + move) / period, e.g. (1.0 × 13 +
                // 0.5) / 14 ≈ 0.964.
                prevLossF *= (timePeriod - 1)
                prevGainF *= (timePeriod - 1)

                val tempValue1 = prevValue - savePrevValue
                if (tempValue1 < 0) {
                    prevLossF -= tempValue1
                } else {
                    prevGainF += tempValue1
                }

                prevLossF /= timePeriod
                prevGainF /= timePeriod
            }
        }

        // RSI = 100 × gain / (gain + loss), so an average gain of 1 and loss of 3 gives 25.
        while (today <= endIndex) {
            savePrevValue = prevValue
            prevValue = inReal[today++].toDouble()

            prevLossF *= (timePeriod - 1)
            prevGainF *= (timePeriod - 1)

            val tempValue1 = prevValue - savePrevValue
            if (tempValue1 < 0) {
                prevLossF -= tempValue1
            } else {
                prevGainF += tempValue1
            }

            prevLossF /= timePeriod
            prevGainF /= timePeriod

            val tempValue2 = prevGainF + prevLossF
            if (!(-1.0e-8 < tempValue2 && tempValue2 < 1.0e-8)) {
                outReal[outIdx] = 100.0 * (prevGainF / tempValue2)
            } else {
                outReal[outIdx] = 0.0
            }
            outIdx++
        }

        // For period 14, offset 0 and 20 prices this reports start bar 14 and 6 values.
        directionBuffer.value = startIdx
        outputBuffer.value = outIdx
        return CalculationStatus.Success
    }

    /**
     * Without the wait flag the base class decides. Otherwise it computes RSI with the current
     * parameters, and a callback copies the start bar and count into holders.
     */
    override suspend fun fetchCandles(params: DirectionCalculatorParams): TradeDirection {
        if (!params.needWaitIndicatorSignal) return super.fetchCandles(params)

        val indicatorParams =
            indicatorParamsProvider.getIndicatorFlow().first() as RsiIndicatorParams
        val buffer = indicatorParams.createState()
        val outReal = ResultHolder()
        val outNBElement = ResultHolder()

        return computeIndicator(
            params,
            indicatorParams,
            buffer,
            { (it as IndicatorBuffer).values[indicatorParams.lookback] },
            {
                outReal.value = directionBuffer.value
                outNBElement.value = outputBuffer.value
            },
            { prices: List<Float> ->
                computeRsiFromPrices(prices)
            }
        )
    }

    /**
     * Passes 0.0 as the padding value and reads the buffer slot at the lookback index.
     */
    suspend fun computeRsiFromPrices(prices: List<Float>): List<Double> {
        val indicatorParams =
            indicatorParamsProvider.getIndicatorFlow().first() as RsiIndicatorParams
        val buffer = indicatorParams.createState()

        return mapCandlesWithPadding(
            prices,
            indicatorParams,
            buffer,
            { (it as IndicatorBuffer).values[indicatorParams.lookback] },
            0.0
        )
    }

    override suspend fun updateIndicatorValues(buffer: BandOutput, params: IndicatorParams): DirectionOutcome {
        val rsiBuffer = buffer as IndicatorBuffer
        val rsiParams = params as RsiIndicatorParams
        // The newest RSI value: the computation writes outputBuffer.value values from index 0, and
        // the buffer (twice the period) is longer than that, so its last slot is never written.
        val real = rsiBuffer.values[outputBuffer.value - 1]
        Logger.log(this, "real: $real")
        // Below 50 maps to CALL_UP and above 50 to PUT_DOWN. Exactly 50 falls back to a random
        // direction.
        return when {
            real < 50.0 -> {
                logAndWrapDirection(TradeDirection.CALL_UP, rsiParams)
            }

            real > 50.0 -> {
                logAndWrapDirection(TradeDirection.PUT_DOWN, rsiParams)
            }

            else -> {
                sendRandomDirection()
            }
        }
    }
}
