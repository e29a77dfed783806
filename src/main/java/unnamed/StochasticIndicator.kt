/*
 * Computes a stochastic oscillator (raw %K, slow %K, slow %D) over a list of float values and
 * turns it into a trade direction. fetchCandles either waits for a signal through runStrategyStep,
 * with calculateStochastic as the per-list calculation, or hands off to fetchCandlesHistory.
 * computeIndicatorValues fills a StochasticOutput's slowK and slowD arrays and sets counts in the
 * inherited directionBuffer and outputBuffer. updateIndicatorValues and calculateStochastic then
 * read the newest entries at outputBuffer.value - 1, so they depend on the same output having been
 * filled first. Parameters are read fresh from paramsProvider's flow on each call.
 */
package unnamed

import com.tictactec.ta.lib.MAType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Stochastic strategy built on BaseIndicatorStrategy; it keeps calculator and paramsProvider for
 * its own use and passes the other dependencies to the base.
 */
class StochasticIndicator(
    requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
    getPlatformTimeUseCase: AppDataUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    private val calculator: IndicatorCore,
    tradingAssetsProvider: TradingAssetSelector,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    private val paramsProvider: StochasticParamsProvider,
    appDataRepository: TokenUseCoordinator
) : BaseIndicatorStrategy(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    paramsProvider,
    appDataRepository
) {

    override val indicatorKey: String = IndicatorType.Stochastic.indicatorKey

    val key: String get() = indicatorKey

    /**
     * Only signal mode waits for the stochastic here. Otherwise the direction comes from the candle
     * history (fetchCandlesHistory).
     */
    override suspend fun fetchCandles(calculatorParams: DirectionCalculatorParams): TradeDirection =
        if (calculatorParams.needWaitIndicatorSignal) {
            // first() takes the current parameters from the flow; the cast fails if the provider
            // emits any other params type.
            val indicatorParam = paramsProvider.getIndicatorFlow().first() as StochasticParams
            val output = indicatorParam.createEmptyState()
            try {
                with(this) {
                    runStrategyStep(
                        calculatorParams,
                        indicatorParam,
                        output,
                        // The newest slow %K decides whether the wait gives a signal.
                        { (it as StochasticOutput).slowK.getOrNull(outputBuffer.value - 1) },
                        { },
                        { candles -> calculateStochastic(candles) }
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine stops instead of falling
                // back to a random direction.
                if (e is CancellationException) throw e
                e.message
                // Any other failure while waiting for the signal falls back to a random direction
                sendRandomDirection().getOrThrow()
            }
        } else {
            fetchCandlesHistory(calculatorParams)
        }

    override suspend fun computeIndicatorValues(
        list: List<Float>,
        calculatorParams: DirectionCalculatorParams?,
        indicatorParam: IndicatorParams,
        output: BandOutput
    ): CalculationStatus {
        indicatorParam as StochasticParams
        output as StochasticOutput

        val highs = list.map(Float::toDouble).toDoubleArray()
        val lows = list.map(Float::toDouble).toDoubleArray()
        val closes = list.map(Float::toDouble).toDoubleArray()

        // N is the last index, so an empty list gives -1 and is reported as out of range.
        val N = list.lastIndex
        if (N < 0) {
            return CalculationStatus.OutOfRangeEndIndex
        }

        var optInFastK_Period = indicatorParam.k
        var optInSlowK_Period = indicatorParam.magnitude
        var optInSlowD_Period = indicatorParam.d
        val optInSlowK_MAType = MAType.Sma
        val outBeg = directionBuffer
        val outNBElement = outputBuffer
        val outRealSlowK = output.slowK
        val outRealSlowD = output.slowD

        // Int.MIN_VALUE stands for "use the default"; any other value must lie in 1..100000. The
        // same rule applies to the two periods below.
        if (optInFastK_Period == Int.MIN_VALUE) {
            optInFastK_Period = 5
        } else if (optInFastK_Period < 1 || optInFastK_Period > 100000) {
            return CalculationStatus.BadParam
        }

        if (optInSlowK_Period == Int.MIN_VALUE) {
            optInSlowK_Period = 3
        } else if (optInSlowK_Period < 1 || optInSlowK_Period > 100000) {
            return CalculationStatus.BadParam
        }

        if (optInSlowD_Period == Int.MIN_VALUE) {
            optInSlowD_Period = 3
        } else if (optInSlowD_Period < 1 || optInSlowD_Period > 100000) {
            return CalculationStatus.BadParam
        }

        val lookbackK = optInFastK_Period - 1
        val lookbackKSlow = calculator.lookback(optInSlowK_Period, optInSlowK_MAType)
        val lookbackDSlow = calculator.lookback(optInSlowD_Period, optInSlowK_MAType)
        // The first output needs lookbackTotal earlier values. For example, with k 5 and both slow
        // lookbacks 2, the total is 4 + 2 + 2 = 8, so at least 9 values are needed.
        val lookbackTotal = lookbackK + lookbackDSlow + lookbackKSlow

        val lookbackNBElement = when {
            lookbackTotal > 0 -> lookbackTotal
            else -> 0
        }

        // Too little data is not an error: the call succeeds with both counts at zero and leaves
        // the output arrays as they were.
        if (lookbackNBElement > N) {
            outBeg.count = 0
            outNBElement.count = 0
            return CalculationStatus.Success
        }

        // When lookbackTotal is positive this is just lookbackK, the first index that has a full
        // fast-K window. With N 9 and k 5, startIdx is 4 and 6 raw values fit.
        var startIdx = lookbackNBElement - lookbackTotal + lookbackK
        val bufferSize = N - startIdx + 1
        val tempBuffer = DoubleArray(bufferSize)
        var outIdx = 0

        var highestIdx = -1
        var lowestIdx = -1
        var diff = 0.0
        var highest = 0.0
        var lowest = 0.0
        var tmp: Double

        // Raw %K: the lowest and highest values of the fast-K window are tracked incrementally
        while (startIdx <= N) {
            tmp = lows[startIdx]
            // The window rescan only runs when the tracked extreme has slid out of the window, and
            // on the first pass, where the index starts at -1. Otherwise only the new value is
            // compared. The <= keeps ties on the newest index, which delays the next rescan.
            if (lowestIdx < startIdx - optInFastK_Period + 1) {
                lowestIdx = startIdx - optInFastK_Period + 1
                lowest = lows[lowestIdx]
                var i = lowestIdx + 1
                while (i <= startIdx) {
                    tmp = lows[i]
                    if (tmp < lowest) {
                        lowestIdx = i
                        lowest = tmp
                    }
                    i++
                }
                // diff is one hundredth of the window's range, so the division below scales %K to
                // 0..100.
                diff = (highest - lowest) / 100.0
            } else if (tmp <= lowest) {
                lowestIdx = startIdx
                lowest = tmp
                diff = (highest - lowest) / 100.0
            }

            tmp = highs[startIdx]
            if (highestIdx < startIdx - optInFastK_Period + 1) {
                highestIdx = startIdx - optInFastK_Period + 1
                highest = highs[highestIdx]
                var i = highestIdx + 1
                while (i <= startIdx) {
                    tmp = highs[i]
                    if (tmp > highest) {
                        highestIdx = i
                        highest = tmp
                    }
                    i++
                }
                diff = (highest - lowest) / 100.0
            } else if (tmp >= highest) {
                highestIdx = startIdx
                highest = tmp
                diff = (highest - lowest) / 100.0
            }

            // A flat window has no range, and %K is set to 0 there instead of dividing by zero.
            if (diff != 0.0) {
                tempBuffer[outIdx] = (closes[startIdx] - lowest) / diff
            } else {
                tempBuffer[outIdx] = 0.0
            }

            outIdx++
            startIdx++
        }

        // The first pass smooths raw %K in place into slow %K. outNBElement.count is then taken as
        // the number of slow %K values written.
        var retCode = calculator.calculate(
            outIdx - 1,
            tempBuffer,
            optInSlowK_Period,
            optInSlowK_MAType,
            outBeg,
            outNBElement,
            tempBuffer
        )

        if (retCode != CalculationStatus.Success || outNBElement.count == 0) {
            outBeg.count = 0
            outNBElement.count = 0
            return retCode
        } else {
            // The second pass smooths the slow %K values into slow %D. It overwrites
            // outNBElement.count with the slow %D count.
            retCode = calculator.calculate(
                outNBElement.count - 1,
                tempBuffer,
                optInSlowD_Period,
                optInSlowK_MAType,
                outBeg,
                outNBElement,
                outRealSlowD
            )

            // Slow %K is copied from offset lookbackDSlow so that slowK[i] and slowD[i] refer to
            // the same input. For example, with 4 slow %K values and lookbackDSlow 2, there are 2
            // slow %D values, and tempBuffer[2..3] is copied.
            System.arraycopy(
                tempBuffer,
                lookbackDSlow,
                outRealSlowK,
                0,
                outNBElement.count
            )

            if (retCode != CalculationStatus.Success) {
                outBeg.count = 0
                outNBElement.count = 0
                return retCode
            } else {
                // outBeg.count records the input index of the first output value.
                outBeg.count = lookbackNBElement
                retCode = CalculationStatus.Success
            }
        }

        return retCode
    }

    override suspend fun updateIndicatorValues(
        output: BandOutput,
        indicatorParam: IndicatorParams
    ): DirectionCalculatorResult {
        output as StochasticOutput
        indicatorParam as StochasticParams

        val slowK = output.slowK[outputBuffer.value - 1]
        val slowD = output.slowD[outputBuffer.value - 1]
        Logger.log(this, "slowK: $slowK")
        Logger.log(this, "slowD: $slowD")

        // Equal lines give no direction, and the random direction is returned directly without
        // logAndWrapDirection.
        val tradeDirection = when {
            slowK > slowD -> TradeDirection.CALL_UP
            slowK < slowD -> TradeDirection.PUT_DOWN
            else -> {
                return sendRandomDirection()
            }
        }
        return logAndWrapDirection(tradeDirection, indicatorParam)
    }

    override fun defaultIndicatorParams(indicatorParam: IndicatorParams): Map<String, Any?> {
        indicatorParam as StochasticParams
        // The three periods are added to the base map, and magnitude is reported under the
        // slowKPeriod key.
        val indicatorParams = super.defaultIndicatorParams(indicatorParam)
        return indicatorParams + mapOf(
            "fastKPeriod" to indicatorParam.k,
            "slowKPeriod" to indicatorParam.magnitude,
            "slowDPeriod" to indicatorParam.d
        )
    }

    suspend fun calculateStochastic(candles: List<Float>): List<DoubleArray> {
        val indicatorParam = paramsProvider.getIndicatorFlow().first() as StochasticParams
        val output = indicatorParam.createEmptyState()
        // The padding: a two-slot array (slow %K, slow %D) of zeros.
        val tempRange = DoubleArray(2)

        // For each step the lambda yields the newest slow %K and slow %D as a two-element array,
        // matching the shape of tempRange.
        return mapCandlesWithPadding(
            candles,
            indicatorParam,
            output,
            { doubleArrayOf(output.slowK[outputBuffer.value - 1], output.slowD[outputBuffer.value - 1]) },
            tempRange
        )
    }
}
