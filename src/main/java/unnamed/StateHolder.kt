/*
 * Computes MACD values for a trading strategy and turns them into a trade direction.
 * computeIndicatorValues checks the periods and builds two exponential moving averages over the
 * candle values. Their difference is the MACD line, a third moving average of it is the signal
 * line, and the gap between the two is the histogram. It stores the first input index in
 * directionBuffer and the count of values written in outputBuffer. fetchCandles,
 * calculateMacdValues and updateIndicatorValues read the newest value at outputBuffer.value - 1,
 * so a computation has to run before them.
 */
package unnamed

import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Стратегия «MACD».
 * Направление выбирается по положению линии MACD относительно сигнальной линии.
 */
class StateHolder @Inject constructor(
    requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
    getPlatformTimeUseCase: AppDataUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    val core: IndicatorCore,
    tradingAssetsProvider: TradingAssetSelector,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    val macdIndicatorParamsProvider: MacdParamsProvider,
    useSecondsCandlesLocalExperiment: SecondsCandlesLocalExperiment,
    appDataRepository: TokenUseCoordinator
) : BaseIndicatorStrategy(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    macdIndicatorParamsProvider,
    appDataRepository
) {

    override val indicatorKey: String = IndicatorType.MACD.indicatorKey
    /**
     * Read once at construction, so isRealTimeEnabled returns this same value for the life of the
     * object.
     */
    private val useSecondsCandles: Boolean = useSecondsCandlesLocalExperiment.isEnabled()

    override suspend fun computeIndicatorValues(
        candleValues: List<Float>,
        direParams: DirectionCalculatorParams?,
        indicatorParams: IndicatorParams,
        output: BandOutput
    ): CalculationStatus {
        val params = indicatorParams as MacdIndicatorParams
        val macdOutput = output as MacdOutput

        val inReal = candleValues.toFloatArray()
        val endIndex = ArrayUtils.lastIndex(candleValues)
        var slow = params.slowPeriod()
        var fast = params.fastPeriod()
        var signal = params.signalPeriod()

        if ((endIndex < 0) || (endIndex < 0)) {
            return CalculationStatus.OutOfRangeEndIndex
        }

        // Int.MIN_VALUE marks an unset period and picks the default. Other values must be
        // 2..100000 for slow and fast, and 1..100000 for signal.
        if (slow == Int.MIN_VALUE) {
            slow = 12
        } else if ((slow < 2) || (slow > 100000)) {
            return CalculationStatus.BadParam
        }

        if (fast == Int.MIN_VALUE) {
            fast = 26
        } else if ((fast < 2) || (fast > 100000)) {
            return CalculationStatus.BadParam
        }

        if (signal == Int.MIN_VALUE) {
            signal = 9
        } else if ((signal < 1) || (signal > 100000)) {
            return CalculationStatus.BadParam
        }

        val slowIndex = IntHolder()
        val fastIndex = IntHolder()
        val nbElementSlow = IntHolder()
        val nbElementFast = IntHolder()

        /* Swap the fast period with the slow period in case
         * the fast period is not smaller than the slow period.
         */
        if (fast >= slow) {
            val tempInt = fast
            fast = slow
            slow = tempInt
        }

        /* Calculate the multipliers. A zero period falls back
         * to a fixed multiplier and a default period.
         */

        val slowk: Double = if (slow != 0) {
            2.0 / (1.0 + slow.toDouble())
        } else {
            slow = 26
            0.075
        }

        val fastk: Double = if (fast != 0) {
            2.0 / (1.0 + fast.toDouble())
        } else {
            fast = 12
            0.15
        }

        /* Lookback of the signal line and of the whole MACD.
         */
        val magicalOffset = core.emaLookback(signal)

        // The MACD output starts at lookbackTotal. For example, with lookbacks of 8 and 25 it
        // starts at input index 33.
        val lookbackTotal = magicalOffset + core.emaLookback(slow)

        // Negative lookbacks are clamped to 0, so the start index is never below the first input.
        var inegativeOne = if (lookbackTotal > 0) lookbackTotal else 0

        /* Make sure we will have enough price point to cover
         * the longest moving average.
         */

        if (inegativeOne > endIndex) {
            directionBuffer.value = 0
            outputBuffer.value = 0

            return CalculationStatus.Success
        }

        // Each buffer holds one value per output index plus magicalOffset earlier values. With
        // endIndex 99 and a start of 33, that is 67 + 8 = 75 values.
        val slowBuffer =
            DoubleArray(((endIndex - (inegativeOne)) + 1) + (magicalOffset))
        val fastBuffer = DoubleArray(((endIndex - (inegativeOne)) + 1) + (magicalOffset))

        /* The moving averages start earlier by the lookback of the
         * signal line, so that the signal line covers the whole output.
         */

        val retCode: CalculationStatus =
            core.emaFloat(
                inegativeOne - magicalOffset,
                endIndex,
                inReal,
                slow,
                slowk,
                slowIndex,
                nbElementSlow,
                slowBuffer
            )

        // On any failure both counters are reset to 0 before returning, so no stale count points
        // at partial data.
        if (retCode != CalculationStatus.Success) {
            directionBuffer.value = 0
            outputBuffer.value = 0

            return retCode
        }

        val retCode2: CalculationStatus =
            core.emaFloat(
                inegativeOne - magicalOffset,
                endIndex,
                inReal,
                fast,
                fastk,
                fastIndex,
                nbElementFast,
                fastBuffer
            )

        if (retCode2 != CalculationStatus.Success) {
            directionBuffer.value = 0
            outputBuffer.value = 0

            return retCode2
        }

        // The subtraction below pairs the buffers by position. Both averages must therefore start
        // at the requested index and fill every slot, or the pairing would be off.
        if ((slowIndex.value != inegativeOne - magicalOffset)
            || (fastIndex.value != inegativeOne - magicalOffset)
            || (nbElementSlow.value != nbElementFast.value)
            || (nbElementSlow.value != (endIndex - inegativeOne) + 1 + magicalOffset)
        ) {
            directionBuffer.value = 0
            outputBuffer.value = 0

            return CalculationStatus.InternalError
        }

        var i = 0

        // Works in place, turning fastBuffer into the MACD line (fast EMA minus slow EMA) over
        // every value, including the earlier ones.
        while (i < nbElementSlow.value) {
            fastBuffer[i] -= slowBuffer[i]
            i++
        }

        /* Copy the result of the substraction which was done in-place in the
         * fast moving average buffer.
         */
        System.arraycopy(fastBuffer, magicalOffset, macdOutput.macd, 0, endIndex - inegativeOne + 1)

        /* Calculate the signal line.
         * Output the result directly in the client output buffer.
         */
        val kMulti: Double = 2.0 / (signal.toDouble() + 1.0)

        var retCode3: CalculationStatus

        // Runs over the whole difference buffer, including the earlier values, so the signal
        // line's first value falls at the same input index as macd[0]. It reuses fastIndex and
        // nbElementFast as outputs, and nbElementFast then sets the histogram and output counts.
        retCode3 = core.emaDouble(
            0,
            nbElementSlow.value - 1,
            fastBuffer,
            signal,
            kMulti,
            fastIndex, nbElementFast, macdOutput.signal
        )

        if (retCode3 != CalculationStatus.Success) {
            directionBuffer.value = 0
            outputBuffer.value = 0

            return retCode3
        }

        /* Calculate the histogram.
         */
        i = 0

        while (i < nbElementFast.value) {
            macdOutput.hist[i] = (macdOutput.macd[i] - macdOutput.signal[i])
            i++
        }

        // directionBuffer records the input index of the first output, and outputBuffer records
        // how many values were written to each array.
        directionBuffer.value = inegativeOne
        outputBuffer.value = nbElementFast.value

        return CalculationStatus.Success
    }

    override suspend fun fetchCandles(
        direParams: DirectionCalculatorParams
    ) = if (direParams.needWaitIndicatorSignal.not()) {
        // Without a wait for the indicator signal, plain candle history is returned.
        fetchCandlesHistory(direParams)
    } else {
        val paramsFlow = macdIndicatorParamsProvider.paramsFlow()
        val params = paramsFlow.first() as MacdIndicatorParams
        val output = params.createOutput()

        // In the waiting case, a strategy step runs on fresh params and output. The step is given
        // a reader for the newest MACD value and a no-op callback. It also gets
        // calculateMacdValues as the mapper from candles to indicator values.
        runStrategyStep(
            direParams,
            params,
            output,
            // The newest MACD line value: the wait has a signal once one is written.
            { (it as MacdOutput).macd.getOrNull(outputBuffer.value - 1) },
            { },
            { candles: List<Float> -> calculateMacdValues(candles) }
        )
    }

    override fun defaultIndicatorParams(indicatorParam: IndicatorParams): Map<String, Any?> {
        val macdParams = indicatorParam as MacdIndicatorParams
        // Kotlin's map plus lets these entries replace any base entries with the same keys.
        return super.defaultIndicatorParams(macdParams) + mapOf(
            "fast period" to macdParams.fastPeriod(),
            "slow period" to macdParams.slowPeriod(),
            "signal period" to macdParams.signalPeriod()
        )
    }

    suspend fun calculateMacdValues(candles: List<Float>): List<DoubleArray> {
        val paramsFlow = macdIndicatorParamsProvider.paramsFlow()
        val params = paramsFlow.first() as MacdIndicatorParams
        val output = params.createOutput()
        // Последние значения MACD, сигнальной линии и гистограммы
        val lastValues = { bandOutput: BandOutput ->
            val macdOutput = bandOutput as MacdOutput
            val last = outputBuffer.value - 1
            if (last < 0) {
                doubleArrayOf(0.0, 0.0, 0.0)
            } else {
                doubleArrayOf(macdOutput.macd[last], macdOutput.signal[last], macdOutput.hist[last])
            }
        }

        // The same zero triple is passed as the padding value.
        return mapCandlesWithPadding(candles, params, output, lastValues, doubleArrayOf(0.0, 0.0, 0.0))
    }

    override suspend fun updateIndicatorValues(
        params: BandOutput,
        indicatorParams: IndicatorParams
    ): DirectionOutcome {
        val macdOutput = params as MacdOutput
        val macdParams = indicatorParams as MacdIndicatorParams
        // The newest values: the computation writes outputBuffer.value values from index 0.
        val outMacd = macdOutput.macd[outputBuffer.value - 1]
        val outSignal = macdOutput.signal[outputBuffer.value - 1]

        Logger.debug(this, "outMacd: $outMacd")
        Logger.debug(this, "outSignal: $outSignal")

        // A MACD line above the signal line gives CALL_UP and one below gives PUT_DOWN. Equal
        // values, for example both 0.0, fall through to a random direction.
        return when {
            outMacd > outSignal -> logAndWrapDirection(TradeDirection.CALL_UP, macdParams)
            (outMacd < outSignal) -> logAndWrapDirection(TradeDirection.PUT_DOWN, macdParams)
            else -> sendRandomDirection()
        }
    }

    override fun isRealTimeEnabled(): Boolean {
        return useSecondsCandles
    }
}
