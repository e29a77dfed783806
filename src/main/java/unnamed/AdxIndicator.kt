/*
 * Computes an ADX-based trade signal: computeIndicatorValues turns one price list into +DI and -DI
 * values and a series of ADX values inside an AdxOutput, and updateIndicatorValues reads the
 * newest of each to pick a direction. The +DI and -DI passes look only at the last period + 1
 * prices and record their start index and value count in the four IndicatorBuffer fields. The ADX
 * pass runs over the whole list and records its counts in directionBuffer and outputBuffer from
 * BaseIndicatorStrategy. All passes use Wilder smoothing and first consume the extra bars given by
 * the core's unstable-period table. updateIndicatorValues reads values through those counts, so
 * computeIndicatorValues must run first on the same output object.
 */
package unnamed

import com.tictactec.ta.lib.FuncUnstId
import kotlin.math.abs

/**
 * Strategy that passes its collaborators to BaseIndicatorStrategy and keeps only the
 * IndicatorCore, whose unstablePeriods table sets how many warm-up bars each pass consumes before
 * writing output.
 */
class AdxIndicator(
        requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
        getPlatformTimeUseCase: AppDataUseCase,
        randomDirectionCalculator: RandomDirectionCalculator,
        val core: IndicatorCore,
        tradingAssetsProvider: TradingAssetSelector,
        subscribeToValueUpdatesUseCase: SubscribeToValueUpdatesUseCase,
        indicatorParamsProvider: AdxParamsProvider,
        appDataRepository: TokenUseCoordinator
) : BaseIndicatorStrategy(requestCandlesHistoryUseCase,
        getPlatformTimeUseCase, randomDirectionCalculator,
        tradingAssetsProvider, subscribeToValueUpdatesUseCase, indicatorParamsProvider, appDataRepository
) {
    /**
     * Key taken from the ADX entry of IndicatorType, used to identify this strategy.
     */
    override val indicatorKey: String = IndicatorType.ADX.indicatorKey

    /**
     * plusDiRange and minusDiRange receive the start index within the window where the first DI
     * value falls. plusDiCount and minusDiCount receive how many DI values were written from index
     * 0 of adxPos and adxNeg. updateIndicatorValues uses the two count fields to find the newest
     * value.
     */
    val plusDiRange = IndicatorBuffer(3)
    val plusDiCount = IndicatorBuffer(3)
    val minusDiRange = IndicatorBuffer(3)
    val minusDiCount = IndicatorBuffer(3)

    /**
     * Runs three independent passes in a fixed order: +DI, then -DI, then ADX. Only the ADX pass
     * decides the returned status. The DI passes end silently on a bad period or short data and
     * only set their buffer counts.
     */
    override suspend fun computeIndicatorValues(
            base: List<Float>,
            params: DirectionCalculatorParams?,
            indicatorParams: IndicatorParams,
            output: BandOutput
    ): CalculationStatus {
        // Both casts throw ClassCastException if the caller passes another params or output type,
        // so this strategy only works with AdxParams and AdxOutput.
        val request = indicatorParams as AdxParams
        val args = output as AdxOutput

        // The DI passes see only this many newest prices, which gives period price changes. For
        // period 14 they read the last 15 values.
        val window = request.period + 1
        // High, low and close are separate arrays but copies of the same base list, so for every
        // bar high, low and close are equal. With these inputs the true range reduces to the
        // absolute change from the previous close.
        val highBase = base.toFloatArray()
        val lowBase = base.toFloatArray()
        val closeBase = base.toFloatArray()
        // Indexed by FuncUnstId ordinal to get the number of extra warm-up bars for PlusDI,
        // MinusDI and Adx.
        val unstablePeriods = core.unstablePeriods

        // +DI
        run {
            // takeLast returns the whole array when base holds fewer than window values, so endIdx
            // can be smaller than period.
            val high = highBase.takeLast(window).toFloatArray()
            val low = lowBase.takeLast(window).toFloatArray()
            val close = closeBase.takeLast(window).toFloatArray()

            var optInTimePeriod = request.period
            // With a full window, endIdx equals period.
            val endIdx = high.size - 1
            val outReal = args.adxPos

            // An empty base skips the pass and leaves the previous plusDiRange and plusDiCount
            // values in place.
            if (endIdx >= 0) {
                if (optInTimePeriod == Int.MIN_VALUE) {
                    optInTimePeriod = 14
                } else if ((optInTimePeriod < 1) || (optInTimePeriod > 100000)) {
                    return@run
                }
                // Bars needed before the first +DI value: the period plus the PlusDI unstable
                // count. Period 1 needs only one earlier bar to form a single change.
                val lookbackTotal = if (optInTimePeriod > 1) {
                    unstablePeriods[FuncUnstId.PlusDI.ordinal] + optInTimePeriod
                } else {
                    1
                }
                val startIdx = if (lookbackTotal > 0) lookbackTotal else 0
                // Too few bars: both counts become 0 and adxPos is not written. With a full window
                // this happens whenever the PlusDI unstable count is above 0, because startIdx
                // then exceeds endIdx = period.
                if (startIdx > endIdx) {
                    plusDiRange.count = 0
                    plusDiCount.count = 0
                } else if (optInTimePeriod > 1) {
                    plusDiRange.count = startIdx
                    // lookbackTotal is positive here, so startIdx equals it and today starts at 0,
                    // the oldest bar of the window.
                    var today = startIdx - lookbackTotal
                    var prevHigh = high[today].toDouble()
                    var prevLow = low[today].toDouble()
                    var prevClose = close[today].toDouble()
                    // Sums raw +DM and TR over period - 1 bars; the period-th bar is handled by
                    // the smoothing loop below.
                    var i = optInTimePeriod - 1
                    var prevPlusDM = 0.0
                    var prevTR = 0.0

                    // Initial +DM and TR, no smoothing yet
                    while (i-- > 0) {
                        ++today
                        val tempHigh = high[today].toDouble()
                        val diffP = tempHigh - prevHigh
                        val tempLow = low[today].toDouble()
                        // An up-move counts as +DM only when it is positive and larger than the
                        // down-move (prevLow - tempLow).
                        if ((diffP > 0.0) && (diffP > prevLow - tempLow)) {
                            prevPlusDM += diffP
                        }
                        // True range is the largest of high - low, |high - previous close| and
                        // |low - previous close|.
                        var trueRange = tempHigh - tempLow
                        val highCloseRange = abs(tempHigh - prevClose)
                        if (highCloseRange > trueRange) {
                            trueRange = highCloseRange
                        }
                        val lowCloseRange = abs(tempLow - prevClose)
                        if (lowCloseRange > trueRange) {
                            trueRange = lowCloseRange
                        }
                        prevTR += trueRange
                        prevClose = close[today].toDouble()
                        prevLow = tempLow
                        prevHigh = tempHigh
                    }

                    // Skip the unstable period
                    i = unstablePeriods[FuncUnstId.PlusDI.ordinal] + 1
                    // Runs unstable + 1 times, not unstable times. The extra pass smooths the
                    // period-th bar, which produces outReal[0]. Example with period 2, unstable 0,
                    // window [10, 12, 11]: the first loop gives +DM 2 and TR 2. This loop's single
                    // pass gives +DM 2 - 1 = 1 and TR 2 - 1 + 1 = 2, so outReal[0] = 50.
                    while (i-- != 0) {
                        ++today
                        val tempHigh = high[today].toDouble()
                        val diffP = tempHigh - prevHigh
                        val tempLow = low[today].toDouble()
                        if ((diffP > 0.0) && (diffP > prevLow - tempLow)) {
                            // Wilder smoothing: drop one period-th of the running sum and add the
                            // new bar's move, or add nothing when the bar has no +DM.
                            prevPlusDM = prevPlusDM - prevPlusDM / optInTimePeriod + diffP
                        } else {
                            prevPlusDM -= prevPlusDM / optInTimePeriod
                        }
                        var trueRange = tempHigh - tempLow
                        val highCloseRange = abs(tempHigh - prevClose)
                        if (highCloseRange > trueRange) {
                            trueRange = highCloseRange
                        }
                        val lowCloseRange = abs(tempLow - prevClose)
                        if (lowCloseRange > trueRange) {
                            trueRange = lowCloseRange
                        }
                        prevTR = prevTR - prevTR / optInTimePeriod + trueRange // Wilder Smoothing
                        prevClose = close[today].toDouble()
                        prevLow = tempLow
                        prevHigh = tempHigh
                    }

                    // A true range within 1e-8 of zero writes 0 instead of dividing by it.
                    if (-1e-8 < prevTR && prevTR < 1e-8) {
                        outReal[0] = 0.0
                    } else {
                        outReal[0] = prevPlusDM / prevTR * 100.0
                    }
                    // Only reached when bars remain after startIdx. With a full window and
                    // unstable 0, today already equals endIdx, so exactly one value is written.
                    var outIdx = 1
                    while (today < endIdx) {
                        ++today
                        val tempHigh = high[today].toDouble()
                        val diffP = tempHigh - prevHigh
                        val tempLow = low[today].toDouble()
                        if ((diffP > 0.0) && (diffP > prevLow - tempLow)) {
                            prevPlusDM = prevPlusDM - prevPlusDM / optInTimePeriod + diffP
                        } else {
                            prevPlusDM -= prevPlusDM / optInTimePeriod
                        }
                        var trueRange = tempHigh - tempLow
                        val highCloseRange = abs(tempHigh - prevClose)
                        if (highCloseRange > trueRange) {
                            trueRange = highCloseRange
                        }
                        val lowCloseRange = abs(tempLow - prevClose)
                        if (lowCloseRange > trueRange) {
                            trueRange = lowCloseRange
                        }
                        prevTR = prevTR - prevTR / optInTimePeriod + trueRange // Wilder Smoothing
                        prevClose = close[today].toDouble()
                        if (-1e-8 < prevTR && prevTR < 1e-8) {
                            outReal[outIdx++] = 0.0
                        } else {
                            outReal[outIdx++] = prevPlusDM / prevTR * 100.0
                        }
                        prevHigh = tempHigh
                        prevLow = tempLow
                    }
                    // outIdx equals endIdx - startIdx + 1, the number of values written from index
                    // 0.
                    plusDiCount.count = outIdx
                } else {
                    // Period 1 path: no sums or smoothing. Each bar after the first yields its own
                    // ratio directly.
                    plusDiRange.count = startIdx
                    // startIdx is 1 here, so today starts at 0 and the first output uses bars 0
                    // and 1.
                    var today = startIdx - 1
                    var prevHigh = high[today].toDouble()
                    var prevLow = low[today].toDouble()
                    var prevClose = close[today].toDouble()
                    var outIdx = 0
                    while (today < endIdx) {
                        ++today
                        val tempHigh = high[today].toDouble()
                        val diffP = tempHigh - prevHigh
                        val tempLow = low[today].toDouble()
                        if ((diffP > 0.0) && (diffP > prevLow - tempLow)) {
                            var trueRange = tempHigh - tempLow
                            val highCloseRange = abs(tempHigh - prevClose)
                            if (highCloseRange > trueRange) {
                                trueRange = highCloseRange
                            }
                            val lowCloseRange = abs(tempLow - prevClose)
                            if (lowCloseRange > trueRange) {
                                trueRange = lowCloseRange
                            }
                            if (-1e-8 < trueRange && trueRange < 1e-8) {
                                outReal[outIdx++] = 0.0
                            } else {
                                // The single-bar ratio diffP / trueRange is written without
                                // scaling by 100. Example: previous 10, current 12 gives diffP 2,
                                // trueRange 2, so the output is 1.
                                outReal[outIdx++] = diffP / trueRange
                            }
                        } else {
                            outReal[outIdx++] = 0.0
                        }
                        prevClose = close[today].toDouble()
                        prevLow = tempLow
                        prevHigh = tempHigh
                    }
                    // With a full window of two bars, one value is written.
                    plusDiCount.count = outIdx
                }
            }
        }

        // -DI
        run {
            val high = highBase.takeLast(window).toFloatArray()
            val low = lowBase.takeLast(window).toFloatArray()
            val close = closeBase.takeLast(window).toFloatArray()

            // Mirrors the +DI pass over a fresh copy of the same window, but uses the MinusDI
            // unstable count and writes to adxNeg.
            var optInTimePeriod = request.period
            val endIdx = high.size - 1

            if (endIdx >= 0) {
                if (optInTimePeriod == Int.MIN_VALUE) {
                    optInTimePeriod = 14
                } else if ((optInTimePeriod < 1) || (optInTimePeriod > 100000)) {
                    // Out-of-range period exits this block only, keeping the previous minusDiRange
                    // and minusDiCount.
                    return@run
                }
                val lookbackTotal = if (optInTimePeriod > 1) {
                    unstablePeriods[FuncUnstId.MinusDI.ordinal] + optInTimePeriod
                } else {
                    1
                }
                val startIdx = if (lookbackTotal > 0) lookbackTotal else 0
                // Not enough bars: counts are zeroed and adxNeg is left as it was.
                if (startIdx > endIdx) {
                    minusDiRange.count = 0
                    minusDiCount.count = 0
                } else {
                    // The output array is fetched only once at least one value will be written.
                    val outReal = args.adxNeg
                    if (optInTimePeriod > 1) {
                        minusDiRange.count = startIdx
                        var today = startIdx - lookbackTotal
                        var prevHigh = high[today].toDouble()
                        var prevLow = low[today].toDouble()
                        var prevClose = close[today].toDouble()
                        var i = optInTimePeriod - 1
                        var prevMinusDM = 0.0
                        var prevTR = 0.0

                        // Initial -DM and TR, no smoothing yet
                        while (i-- > 0) {
                            ++today
                            val tempHigh = high[today].toDouble()
                            val tempLow = low[today].toDouble()
                            val diffM = prevLow - tempLow
                            // A down-move counts as -DM only when it is positive and larger than
                            // the up-move tempHigh - prevHigh.
                            if ((diffM > 0.0) && (tempHigh - prevHigh < diffM)) {
                                prevMinusDM += diffM
                            }
                            var trueRange = tempHigh - tempLow
                            val highCloseRange = abs(tempHigh - prevClose)
                            if (highCloseRange > trueRange) {
                                trueRange = highCloseRange
                            }
                            val lowCloseRange = abs(tempLow - prevClose)
                            if (lowCloseRange > trueRange) {
                                trueRange = lowCloseRange
                            }
                            prevTR += trueRange
                            prevClose = close[today].toDouble()
                            prevHigh = tempHigh
                            prevLow = tempLow
                        }

                        // Skip the unstable period
                        i = unstablePeriods[FuncUnstId.MinusDI.ordinal] + 1
                        // Runs MinusDI unstable + 1 times. The last pass smooths the bar whose -DI
                        // becomes outReal[0].
                        while (i-- != 0) {
                            ++today
                            val tempHigh = high[today].toDouble()
                            val tempLow = low[today].toDouble()
                            val diffM = prevLow - tempLow
                            if ((diffM > 0.0) && (tempHigh - prevHigh < diffM)) {
                                // Wilder smoothing of -DM with the same rule as the +DI pass.
                                prevMinusDM = prevMinusDM - prevMinusDM / optInTimePeriod + diffM
                            } else {
                                prevMinusDM -= prevMinusDM / optInTimePeriod
                            }
                            var trueRange = tempHigh - tempLow
                            val highCloseRange = abs(tempHigh - prevClose)
                            if (highCloseRange > trueRange) {
                                trueRange = highCloseRange
                            }
                            val lowCloseRange = abs(tempLow - prevClose)
                            if (lowCloseRange > trueRange) {
                                trueRange = lowCloseRange
                            }
                            prevTR = prevTR - prevTR / optInTimePeriod + trueRange // Wilder Smoothing
                            prevClose = close[today].toDouble()
                            prevLow = tempLow
                            prevHigh = tempHigh
                        }

                        // Near-zero smoothed true range gives 0 rather than a division by zero.
                        if (-1e-8 < prevTR && prevTR < 1e-8) {
                            outReal[0] = 0.0
                        } else {
                            outReal[0] = prevMinusDM / prevTR * 100.0
                        }
                        var outIdx = 1
                        // Each further bar in the window adds one smoothed -DI value. With a full
                        // window and unstable 0 there are none.
                        while (today < endIdx) {
                            ++today
                            val tempHigh = high[today].toDouble()
                            val tempLow = low[today].toDouble()
                            val diffM = prevLow - tempLow
                            if ((diffM > 0.0) && (tempHigh - prevHigh < diffM)) {
                                prevMinusDM = prevMinusDM - prevMinusDM / optInTimePeriod + diffM
                            } else {
                                prevMinusDM -= prevMinusDM / optInTimePeriod
                            }
                            var trueRange = tempHigh - tempLow
                            val highCloseRange = abs(tempHigh - prevClose)
                            if (highCloseRange > trueRange) {
                                trueRange = highCloseRange
                            }
                            val lowCloseRange = abs(tempLow - prevClose)
                            if (lowCloseRange > trueRange) {
                                trueRange = lowCloseRange
                            }
                            prevTR = prevTR - prevTR / optInTimePeriod + trueRange // Wilder Smoothing
                            prevClose = close[today].toDouble()
                            if (-1e-8 < prevTR && prevTR < 1e-8) {
                                outReal[outIdx++] = 0.0
                            } else {
                                outReal[outIdx++] = prevMinusDM / prevTR * 100.0
                            }
                            prevLow = tempLow
                            prevHigh = tempHigh
                        }
                        minusDiCount.count = outIdx
                    } else {
                        // Period 1 path, comparing each bar only with the bar before it.
                        minusDiRange.count = startIdx
                        var today = startIdx - 1
                        var prevHigh = high[today].toDouble()
                        var prevLow = low[today].toDouble()
                        var prevClose = close[today].toDouble()
                        var outIdx = 0
                        while (today < endIdx) {
                            ++today
                            val tempHigh = high[today].toDouble()
                            val tempLow = low[today].toDouble()
                            val diffM = prevLow - tempLow
                            if ((diffM > 0.0) && (tempHigh - prevHigh < diffM)) {
                                var trueRange = tempHigh - tempLow
                                val highCloseRange = abs(tempHigh - prevClose)
                                if (highCloseRange > trueRange) {
                                    trueRange = highCloseRange
                                }
                                val lowCloseRange = abs(tempLow - prevClose)
                                if (lowCloseRange > trueRange) {
                                    trueRange = lowCloseRange
                                }
                                if (-1e-8 < trueRange && trueRange < 1e-8) {
                                    outReal[outIdx++] = 0.0
                                } else {
                                    // Unsmoothed single-bar ratio, not scaled by 100.
                                    outReal[outIdx++] = diffM / trueRange
                                }
                            } else {
                                outReal[outIdx++] = 0.0
                            }
                            prevClose = close[today].toDouble()
                            prevLow = tempLow
                            prevHigh = tempHigh
                        }
                        // Number of -DI values written from index 0.
                        minusDiCount.count = outIdx
                    }
                }
            }
        }

        // ADX
        val endIdx = base.lastIndex
        // The ADX pass reads the full base list rather than the window, so its output count grows
        // with the history length.
        var optInTimePeriod = request.period
        val status: CalculationStatus
        // An empty base returns OutOfRangeEndIndex. By then the DI passes have already skipped
        // themselves.
        if (endIdx >= 0) {
            if (optInTimePeriod == Int.MIN_VALUE) {
                optInTimePeriod = 14
            } else if ((optInTimePeriod < 2) || (optInTimePeriod > 100000)) {
                return CalculationStatus.BadParam
            }
            // Bars consumed before the first ADX: period - 1 for the raw sums, period for the DX
            // average, plus the Adx unstable count. Period 14 with unstable 0 gives 27.
            val lookbackTotal = optInTimePeriod * 2 + unstablePeriods[FuncUnstId.Adx.ordinal] - 1
            val startIdx = if (lookbackTotal > 0) lookbackTotal else 0
            // Needs at least lookbackTotal + 1 values. Otherwise the else branch below zeroes both
            // counts.
            if (startIdx <= endIdx) {
                // Records the index in base of the bar that produces the first ADX value.
                directionBuffer.count = startIdx
                // startIdx equals lookbackTotal here, so today starts at the first bar of base.
                var today = startIdx - lookbackTotal
                var prevHigh = highBase[today].toDouble()
                var prevLow = lowBase[today].toDouble()
                var prevClose = closeBase[today].toDouble()
                val periodMinusOne = optInTimePeriod - 1
                // Raw accumulation covers period - 1 bars, as in the DI passes.
                var i = periodMinusOne
                var prevMinusDM = 0.0
                var prevPlusDM = 0.0
                var prevTR = 0.0

                // Calculate the initial +DM, -DM and TR, No smoothing yet.
                while (i-- > 0) {
                    // Each bar adds to at most one of -DM and +DM. A bar where the up-move equals
                    // the down-move adds to neither.
                    ++today
                    val tempHigh = highBase[today].toDouble()
                    val diffP = tempHigh - prevHigh
                    val tempLow = lowBase[today].toDouble()
                    val diffM = prevLow - tempLow
                    // With equal high, low and close, diffM is -diffP, so a falling close feeds
                    // -DM and a rising close feeds +DM.
                    if ((diffM > 0.0) && (diffP < diffM)) {
                        prevMinusDM += diffM
                    } else if ((diffP > 0.0) && (diffP > diffM)) {
                        prevPlusDM += diffP
                    }
                    var trueRange = tempHigh - tempLow
                    val highCloseRange = abs(tempHigh - prevClose)
                    if (highCloseRange > trueRange) {
                        trueRange = highCloseRange
                    }
                    val lowCloseRange = abs(tempLow - prevClose)
                    if (lowCloseRange > trueRange) {
                        trueRange = lowCloseRange
                    }
                    // TR is summed without smoothing in this first stage.
                    prevTR += trueRange
                    prevClose = closeBase[today].toDouble()
                    prevLow = tempLow
                    prevHigh = tempHigh
                }

                // Smoothing + Initial Calculation of DX.
                i = optInTimePeriod
                // Collects DX over the next period bars. Their average becomes the first ADX.
                var sumDX = 0.0
                // Runs exactly period times, so after it today has advanced 2 * period - 1 bars
                // from the start.
                while (i-- > 0) {
                    ++today
                    val tempHigh = highBase[today].toDouble()
                    val diffP = tempHigh - prevHigh
                    val tempLow = lowBase[today].toDouble()
                    val diffM = prevLow - tempLow
                    // Calculate the smoothed +DM, -DM, TR
                    prevMinusDM -= prevMinusDM / optInTimePeriod.toDouble() // Wilder Smoothing
                    prevPlusDM -= prevPlusDM / optInTimePeriod.toDouble() // Wilder Smoothing
                    if ((diffM > 0.0) && (diffP < diffM)) {
                        prevMinusDM += diffM
                    } else if ((diffP > 0.0) && (diffP > diffM)) {
                        prevPlusDM += diffP
                    }
                    var trueRange = tempHigh - tempLow
                    val highCloseRange = abs(tempHigh - prevClose)
                    if (highCloseRange > trueRange) {
                        trueRange = highCloseRange
                    }
                    val lowCloseRange = abs(tempLow - prevClose)
                    if (lowCloseRange > trueRange) {
                        trueRange = lowCloseRange
                    }
                    prevTR = prevTR - prevTR / optInTimePeriod.toDouble() + trueRange // Wilder Smoothing
                    prevClose = closeBase[today].toDouble()
                    // DX is computed from the smoothed DI pair: |-DI - +DI| / (-DI + +DI) * 100.
                    if (!(-1e-8 < prevTR && prevTR < 1e-8)) {
                        val minusDI = prevMinusDM / prevTR * 100.0
                        val plusDI = prevPlusDM / prevTR * 100.0
                        val diSum = minusDI + plusDI
                        // A bar with near-zero TR or DI sum adds nothing to sumDX but is still
                        // counted in the division by period below, lowering the first ADX.
                        if (!(-1e-8 < diSum && diSum < 1e-8)) {
                            sumDX += abs(minusDI - plusDI) / diSum * 100.0
                        }
                    }
                    prevHigh = tempHigh
                    prevLow = tempLow
                }

                // Calculate the initial ADX
                var prevADX = sumDX / optInTimePeriod.toDouble()

                // Skip the unstable period
                i = unstablePeriods[FuncUnstId.Adx.ordinal]
                // Runs exactly the Adx unstable count, without the extra pass the DI loops use.
                // After it, today equals startIdx, which is the bar of the first output.
                while (i-- > 0) {
                    ++today
                    val tempHigh = highBase[today].toDouble()
                    val diffP = tempHigh - prevHigh
                    val tempLow = lowBase[today].toDouble()
                    val diffM = prevLow - tempLow
                    // Calculate the smoothed +DM, -DM, TR
                    prevMinusDM -= prevMinusDM / optInTimePeriod.toDouble() // Wilder Smoothing
                    prevPlusDM -= prevPlusDM / optInTimePeriod.toDouble() // Wilder Smoothing
                    if ((diffM > 0.0) && (diffP < diffM)) {
                        prevMinusDM += diffM
                    } else if ((diffP > 0.0) && (diffP > diffM)) {
                        prevPlusDM += diffP
                    }
                    var trueRange = tempHigh - tempLow
                    val highCloseRange = abs(tempHigh - prevClose)
                    if (highCloseRange > trueRange) {
                        trueRange = highCloseRange
                    }
                    val lowCloseRange = abs(tempLow - prevClose)
                    if (lowCloseRange > trueRange) {
                        trueRange = lowCloseRange
                    }
                    prevTR = prevTR - prevTR / optInTimePeriod.toDouble() + trueRange // Wilder Smoothing
                    prevClose = closeBase[today].toDouble()
                    if (!(-1e-8 < prevTR && prevTR < 1e-8)) {
                        val minusDI = prevMinusDM / prevTR * 100.0
                        val plusDI = prevPlusDM / prevTR * 100.0
                        val diSum = minusDI + plusDI
                        if (!(-1e-8 < diSum && diSum < 1e-8)) {
                            // Wilder smoothing of ADX. Period 14, previous ADX 20 and DX 34 give
                            // (13 * 20 + 34) / 14 = 21.
                            prevADX = (periodMinusOne * prevADX
                                    + abs(minusDI - plusDI) / diSum * 100.0) / optInTimePeriod.toDouble()
                        }
                    }
                    prevLow = tempLow
                    prevHigh = tempHigh
                }

                // First ADX Output
                val outReal = args.adx
                // The first ADX belongs to bar startIdx of base. Later values follow one per bar.
                outReal[0] = prevADX
                var retIndex = 1

                // Each subsequent ADX value
                while (today < endIdx) {
                    // Repeats the smoothing above for each remaining bar up to the last index of
                    // base.
                    ++today
                    val tempHigh = highBase[today].toDouble()
                    val diffP = tempHigh - prevHigh
                    val tempLow = lowBase[today].toDouble()
                    val diffM = prevLow - tempLow
                    // Calculate the smoothed +DM, -DM, TR
                    prevMinusDM -= prevMinusDM / optInTimePeriod.toDouble() // Wilder Smoothing
                    prevPlusDM -= prevPlusDM / optInTimePeriod.toDouble() // Wilder Smoothing
                    if ((diffM > 0.0) && (diffP < diffM)) {
                        prevMinusDM += diffM
                    } else if ((diffP > 0.0) && (diffP > diffM)) {
                        prevPlusDM += diffP
                    }
                    var trueRange = tempHigh - tempLow
                    val highCloseRange = abs(tempHigh - prevClose)
                    if (highCloseRange > trueRange) {
                        trueRange = highCloseRange
                    }
                    val lowCloseRange = abs(tempLow - prevClose)
                    if (lowCloseRange > trueRange) {
                        trueRange = lowCloseRange
                    }
                    prevTR = prevTR - prevTR / optInTimePeriod.toDouble() + trueRange // Wilder Smoothing
                    prevClose = closeBase[today].toDouble()
                    if (!(-1e-8 < prevTR && prevTR < 1e-8)) {
                        val minusDI = prevMinusDM / prevTR * 100.0
                        val plusDI = prevPlusDM / prevTR * 100.0
                        val diSum = minusDI + plusDI
                        // When the DI sum is near zero, prevADX is carried over unchanged, so the
                        // bar still outputs the previous ADX.
                        if (!(-1e-8 < diSum && diSum < 1e-8)) {
                            prevADX = (periodMinusOne * prevADX
                                    + abs(minusDI - plusDI) / diSum * 100.0) / optInTimePeriod.toDouble()
                        }
                    }
                    // Writes exactly one value per bar from startIdx to endIdx, whether or not the
                    // ADX changed.
                    outReal[retIndex++] = prevADX
                    prevLow = tempLow
                    prevHigh = tempHigh
                }
                // Count is endIdx - startIdx + 1. For 40 values, period 14 and unstable 0 that is
                // 39 - 27 + 1 = 13.
                outputBuffer.count = retIndex
                status = CalculationStatus.Success
            } else {
                // Short history still reports Success, but with zero counts and adx left
                // unwritten.
                directionBuffer.count = 0
                outputBuffer.count = 0
                status = CalculationStatus.Success
            }
        } else {
            // Only an empty base reaches this status.
            status = CalculationStatus.OutOfRangeEndIndex
        }
        return status
    }

    /**
     * Turns the values left by computeIndicatorValues into a direction. It relies on outputBuffer,
     * plusDiCount and minusDiCount having been set by that call for the same output.
     */
    override suspend fun updateIndicatorValues(output: BandOutput, indicatorParams: IndicatorParams): DirectionOutcome {
        val args = output as AdxOutput
        val indicatorResult = indicatorParams as AdxParams

        // The newest values: each line is written from index 0, as many values as its count.
        val adxValue = args.adx[outputBuffer.count - 1]
        // With a full window and unstable 0, each DI count is 1, so these read index 0.
        val adxPos = args.adxPos[plusDiCount.count - 1]
        val adxNeg = args.adxNeg[minusDiCount.count - 1]

        // Logs the three inputs of the decision before choosing.
        Logger.log(this, "adx: $adxValue")
        Logger.log(this, "adxPos: $adxPos")
        Logger.log(this, "adxNeg: $adxNeg")

        // ADX above 20 decides from the DI comparison. Otherwise the choice goes to the base
        // class's random direction. Example: ADX 25, +DI 30, -DI 18 gives CALL_UP; ADX 15 gives a
        // random direction.
        return if (adxValue > 20.0) {
            // Equal +DI and -DI fall to PUT_DOWN.
            if (adxPos > adxNeg) {
                // up
                logAndWrapDirection(TradeDirection.CALL_UP, indicatorResult)
            } else {
                // down
                logAndWrapDirection(TradeDirection.PUT_DOWN, indicatorResult)
            }
        } else {
            // The random direction comes from BaseIndicatorStrategy, which holds the
            // RandomDirectionCalculator passed to the constructor.
            sendRandomDirection()
        }
    }

    /**
     * Returns the same key as indicatorKey.
     */
    fun getIndicatorKeyName() = indicatorKey
}
