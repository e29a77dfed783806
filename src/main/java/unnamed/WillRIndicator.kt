/*
 * Computes Williams %R over a sliding window of prices and turns the newest value into a trade
 * direction. computeIndicatorValues fills the buffer and records the begin index and count in the
 * base class holders, and updateIndicatorValues later reads the last value through that count.
 * Values below -50 pick CALL_UP, values above pick PUT_DOWN, and exactly -50 picks a random
 * direction.
 */
package unnamed

class WillRIndicator(
    requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
    getPlatformTimeUseCase: AppDataUseCase,
    randomDirectionCalculator: RandomDirectionCalculator,
    val core: IndicatorCore,
    tradingAssetsProvider: TradingAssetSelector,
    subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
    willRIndicatorParamsProvider: WillIndicatorUseCase,
    appDataRepository: AppDataRepository
) : BaseIndicatorStrategy(
    requestCandlesHistoryUseCase,
    getPlatformTimeUseCase,
    randomDirectionCalculator,
    tradingAssetsProvider,
    subscribeToValueUpdatesUseCase,
    willRIndicatorParamsProvider,
    appDataRepository,
) {
    override val indicatorKey: String = IndicatorType.WillR.indicatorKey

    override suspend fun computeIndicatorValues(
        prices: List<Float>,
        params: DirectionCalculatorParams?,
        tradingParams: IndicatorParams,
        indicatorBufferLegacy: BandOutput
    ): CalculationStatus {
        // Both casts throw ClassCastException if other parameter or buffer types are passed in.
        tradingParams as WillIndicatorParams
        indicatorBufferLegacy as IndicatorBuffer

        // All three series are the same price list, so each bar's high, low and close are one
        // value.
        val highs = prices.toFloatArray()
        val lows = prices.toFloatArray()
        val closes = prices.toFloatArray()
        val endIdx = prices.lastIndex
        var lookBackPeriod: Int = tradingParams.period
        val output: DoubleArray = indicatorBufferLegacy.values

        // An empty price list has lastIndex -1 and is rejected before any window is built.
        if (endIdx < 0) return CalculationStatus.OutOfRangeEndIndex

        when {
            // Int.MIN_VALUE selects the default period
            lookBackPeriod == Int.MIN_VALUE -> lookBackPeriod = 14
            lookBackPeriod < 2 || lookBackPeriod > 100000 -> return CalculationStatus.BadParam
        }

        // With period 14, the first full window ends at index 13, so 20 prices yield 7 outputs.
        val lookbackTotal = lookBackPeriod - 1
        val outputBegIndex = maxOf(lookbackTotal, 0)

        val stateA = directionBuffer
        val outputBuffer = outputBuffer

        // With fewer prices than the period nothing is written, and both the begin index and the
        // count are zero.
        if (outputBegIndex > endIdx) {
            stateA.value = 0
            outputBuffer.value = 0
            return CalculationStatus.Success
        }

        var lowest = 0.0
        var highest = 0.0
        var range = 0.0
        var lowestIdx = -1
        var highestIdx = -1

        // Williams %R over a sliding window of the last lookBackPeriod values
        var j = 0
        var trailingIdx = outputBegIndex - lookbackTotal
        var k = outputBegIndex
        while (k <= endIdx) {
            val tmpLow = lows[k].toDouble()
            // Index -1 on the first pass, or a minimum that has slid out of the window, forces a
            // rescan of trailingIdx..k. Otherwise only the new value is compared, and <= moves
            // ties to the newest index so that value stays in the window longer.
            if (lowestIdx < trailingIdx) {
                lowestIdx = trailingIdx
                lowest = lows[lowestIdx].toDouble()
                var jj = lowestIdx
                while (++jj <= k) {
                    val tmp = lows[jj].toDouble()
                    if (tmp < lowest) {
                        lowestIdx = jj
                        lowest = tmp
                    }
                }
                range = (highest - lowest) / -100.0
            } else if (tmpLow <= lowest) {
                lowestIdx = k
                lowest = tmpLow
                range = (highest - lowest) / -100.0
            }

            val tmpHigh = highs[k].toDouble()
            if (highestIdx < trailingIdx) {
                highestIdx = trailingIdx
                highest = highs[highestIdx].toDouble()
                var jj = highestIdx
                while (++jj <= k) {
                    val tmp = highs[jj].toDouble()
                    if (tmp > highest) {
                        highestIdx = jj
                        highest = tmp
                    }
                }
                range = (highest - lowest) / -100.0
            } else if (tmpHigh >= highest) {
                highestIdx = k
                highest = tmpHigh
                range = (highest - lowest) / -100.0
            }

            // Example: highest 10, lowest 0 and close 8 give a range of -0.1 and a %R of -20. A
            // flat window gives range 0 and writes 0.
            if (range != 0.0) output[j++] = (highest - closes[k]) / range
            else output[j++] = 0.0

            trailingIdx++
            k++
        }

        // Records the begin index and the count of values written, and updateIndicatorValues reads
        // the last of them.
        stateA.value = outputBegIndex
        outputBuffer.value = j
        return CalculationStatus.Success
    }

    override suspend fun updateIndicatorValues(
        indicatorBufferLegacy: BandOutput,
        tradingParams: IndicatorParams
    ): DirectionOutcome {
        indicatorBufferLegacy as IndicatorBuffer

        tradingParams as WillIndicatorParams

        // The newest %R value: the last of the outputBuffer.value values written.
        return indicatorBufferLegacy.values[outputBuffer.value - 1]
            .also {
            Logger.log(this, "real: $it")
        }
            .let { result ->
                when {
                    // Under these thresholds, the example value -20 yields PUT_DOWN.
                    result < -50.0 -> logAndWrapDirection(TradeDirection.CALL_UP, tradingParams)
                    result > -50.0 -> logAndWrapDirection(TradeDirection.PUT_DOWN, tradingParams)
                    else -> sendRandomDirection()
                }
            }
    }
}
