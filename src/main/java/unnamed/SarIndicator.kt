package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint

/**
 * Технический индикатор SAR
 */
internal class SarIndicator(
    requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
    getPlatformTimeUseCase: AppDataUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    private val core: IndicatorCore,
    tradingAssetsProvider: TradingAssetSelector,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    sarIndicatorParamsProvider: SarParamsProvider,
    appDataRepository: TokenUseCoordinator
) : BaseIndicatorStrategy (
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    sarIndicatorParamsProvider,
    appDataRepository
) {

    /**
     * Set from the last candle in computeIndicatorValues and read by updateIndicatorValues, so it
     * stays 0 until a computation has run.
     */
    private var lastPrice: Float = 0f

    override val indicatorKey: String = IndicatorType.SAR.indicatorKey

    override suspend fun updateIndicatorValues(
        values: BandOutput,
        indicatorParams: IndicatorParams
    ): DirectionOutcome {
        // Both casts throw ClassCastException if the caller passes other subtypes.
        values as IndicatorBuffer
        indicatorParams as SARParams

        // Compares against the newest SAR value, the last of the outputBuffer.value values the
        // computation wrote (the buffer's last slot is not written when the window is shorter).
        val rsiIndicatorValue = values.values[outputBuffer.value - 1]

        Logger.log(this, "last price: $lastPrice")
        Logger.log(this, "real: $rsiIndicatorValue")

        // Price above SAR gives CALL_UP, below gives PUT_DOWN; an exact tie gives a random
        // direction.
        return when {
            lastPrice > rsiIndicatorValue -> logAndWrapDirection(TradeDirection.CALL_UP, indicatorParams)
            lastPrice < rsiIndicatorValue -> logAndWrapDirection(TradeDirection.PUT_DOWN, indicatorParams)
            else -> sendRandomDirection()
        }
    }

    override suspend fun computeIndicatorValues(
        candles: CandlesList,
        callValueY: DirectionCalculatorParams?,
        indicatorParams: IndicatorParams,
        values: BandOutput
    ): CalculationStatus {
        indicatorParams as SARParams
        values as IndicatorBuffer
        val high = candles.toFloatArray()
        val open = candles.toFloatArray()
        lastPrice = candles.last()

        val endIdx = ListUtils.lastIndex(candles)

        var acceleration = indicatorParams.acceleration
        var maximum = indicatorParams.maximum

        val outReal = values.values

        /* Minus DM of the first bar, used to guess the initial trend. */
        val prevHigh = DoubleArray(1)

        if (endIdx < 0)
            return CalculationStatus.OutOfRangeEndIndex

        /* -4e+37 marks a value that was not set, so the default is used.
         * Anything outside the valid range is an error.
         */
        if (acceleration == -4e+37)
            acceleration = 0.02
        else if (acceleration < 0.0 || acceleration > 3.0e+37)
            return CalculationStatus.BadParam

        if (maximum == -4e+37)
            maximum = 0.2
        else if (maximum < 0.0 || maximum > 3.0e+37)
            return CalculationStatus.BadParam

        /* A single bar gives no output. */
        if (1 > endIdx) {
            directionBuffer.value = 0
            outputBuffer.value = 0
            return CalculationStatus.Success
        }

        // The starting factor never exceeds the cap, e.g. acceleration 0.3 with maximum 0.2 starts
        // at 0.2.
        if (acceleration > maximum)
            acceleration = maximum

        /* Identify if the initial direction is long or short. */
        var prevHighDm = high[0].toDouble()
        var prevLowDm = open[0].toDouble()
        var dmIdx = 0
        var dmOutIdx = 0
        // Runs exactly once, comparing bar 1 with bar 0: a low drop larger than the high rise
        // starts short, e.g. lows 10 to 9 with highs up 0.5.
        while (dmIdx < 1) {
            dmIdx++
            val dmHigh = high[dmIdx].toDouble()
            val dmLow = open[dmIdx].toDouble()
            val diffM = prevLowDm - dmLow
            if (diffM > 0.0 && dmHigh - prevHighDm < diffM)
                prevHigh[dmOutIdx++] = diffM
            else
                prevHigh[dmOutIdx++] = 0.0
            prevLowDm = dmLow
            prevHighDm = dmHigh
        }

        // A zero value, including identical bars, starts long.
        var isLong = if (prevHigh[0] > 0.0) 0 else 1      /* 0 if short, 1 if long */

        directionBuffer.value = 1

        var newHigh = high[0].toDouble()
        var newLow = open[0].toDouble()
        var ep: Double
        var sar: Double
        // Long starts with SAR at bar 0's low and the extreme point at bar 1's high; short mirrors
        // this.
        if (isLong == 1) {
            ep = high[1].toDouble()
            sar = newLow
        } else {
            ep = open[1].toDouble()
            sar = newHigh
        }

        var newLowBis = open[1].toDouble()
        var newHighBis = high[1].toDouble()

        // Output starts at bar 1, so endIdx values are written and outReal must hold at least that
        // many.
        var todayIdx = 1
        var outIdx = 0
        var af = acceleration

        /* MAIN PROCESSING LOOP */
        while (todayIdx <= endIdx) {
            newLow = open[todayIdx].toDouble()
            newHigh = high[todayIdx].toDouble()
            todayIdx++

            if (isLong == 1) {
                if (newLow <= sar) {
                    /* Switching... SAR is higher than the price! */
                    isLong = 0

                    /* The new SAR is the maximum high recorded. */
                    sar = ep
                    // A reversal puts SAR at the extreme point, raised to the previous and current
                    // highs if they are higher.
                    if (sar < newHighBis) sar = newHighBis
                    if (sar < newHigh) sar = newHigh

                    // The reversal bar reports this SAR; the value computed below is the next
                    // bar's.
                    outReal[outIdx++] = sar

                    /* Adjust AF. */
                    af = acceleration
                    ep = newLow

                    sar = sarStep(ep, sar, af, sar)

                    if (sar < newHighBis) sar = newHighBis
                    if (sar < newHigh) sar = newHigh
                } else {
                    /* No switch...*/
                    /* Output the SAR (was calculated in the previous loop). */
                    outReal[outIdx++] = sar

                    /* Adjust AF. Don't go over max. */
                    if (newHigh > ep) {
                        // The factor grows only on a new extreme; with 0.02 steps it reaches the
                        // 0.2 cap after nine new highs.
                        af += acceleration
                        ep = newHigh
                        if (af > maximum)
                            af = maximum
                    }

                    sar = sarStep(ep, sar, af, sar)

                    /* The SAR can't be higher than the previous or the current low. */
                    if (sar > newLowBis) sar = newLowBis
                    if (sar > newLow) sar = newLow
                }
            } else {
                if (newHigh >= sar) {
                    /* Switching... SAR is lower than the price! */
                    isLong = 1

                    /* The new SAR is the minimum low recorded. */
                    sar = ep
                    if (sar > newLowBis) sar = newLowBis
                    if (sar > newLow) sar = newLow

                    outReal[outIdx++] = sar

                    /* Adjust AF. */
                    af = acceleration
                    ep = newHigh

                    sar = sarStep(ep, sar, af, sar)

                    if (sar > newLowBis) sar = newLowBis
                    if (sar > newLow) sar = newLow
                } else {
                    /* No switch... */
                    outReal[outIdx++] = sar

                    /* Adjust AF. Don't go over max. */
                    if (newLow < ep) {
                        af += acceleration
                        ep = newLow
                        if (af > maximum)
                            af = maximum
                    }

                    sar = sarStep(ep, sar, af, sar)

                    /* The SAR can't be lower than the previous or the current high. */
                    if (sar < newHighBis) sar = newHighBis
                    if (sar < newHigh) sar = newHigh
                }
            }

            // Kept as the previous bar for the clamps on the next iteration.
            newLowBis = newLow
            newHighBis = newHigh
        }

        // Number of entries written to outReal, equal to endIdx.
        outputBuffer.value = outIdx

        return CalculationStatus.Success
    }

    /**
     * Reports the raw parameters, so an unset value appears as -4e+37 rather than the default used
     * when computing.
     */
    override fun defaultIndicatorParams(indicatorParam: IndicatorParams): Map<String, Any?> {
        val sarParam = indicatorParam as SARParams
        return super.defaultIndicatorParams(indicatorParam) + mapOf("acceleration" to sarParam.acceleration,
        "maximum" to sarParam.maximum)
    }
}
