package unnamed

import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Technical-analysis core the indicator strategies compute with (moving averages, CCI, Bollinger
 * bands). Each function takes the input range [startIdx, endIdx], reports the input index of its
 * first output in outBeg and the number of outputs in outNb, and writes the outputs from index 0.
 */
class IndicatorCore {

    /** Extra leading bars to skip per function (indexed by the callers' function enum ordinal). */
    val unstablePeriods = IntArray(64)

    /** Same table as [unstablePeriods]. */
    val lookbackOffsets: IntArray get() = unstablePeriods

    /** Compatibility mode; null is the default mode, a "Metastock" constant selects Metastock. */
    var lookbackMode: Enum<*>? = null

    private val isMetastock: Boolean get() = lookbackMode?.name.equals("Metastock", ignoreCase = true)

    // ---- moving averages ----

    fun emaLookback(period: Int): Int {
        val p = if (period == Int.MIN_VALUE) 30 else period
        return if (p < 2 || p > 100000) -1 else p - 1
    }

    fun smaLookback(period: Int): Int {
        val p = if (period == Int.MIN_VALUE) 30 else period
        return if (p < 2 || p > 100000) -1 else p - 1
    }

    /** Lookback of the moving average of the given type (SMA or EMA, by the constant's name). */
    fun lookback(period: Int, maType: Enum<*>?): Int {
        if (period == 1) return 0
        return if (isEma(maType)) emaLookback(period) else smaLookback(period)
    }

    /** Moving average of the given type over inReal[0..endIdx]; outReal may be inReal itself. */
    fun calculate(
        endIdx: Int,
        inReal: DoubleArray,
        period: Int,
        maType: Enum<*>?,
        outBeg: IndicatorBuffer,
        outNb: IndicatorBuffer,
        outReal: DoubleArray
    ): CalculationStatus {
        if (endIdx < 0) return CalculationStatus.OutOfRangeEndIndex
        var p = period
        if (p == Int.MIN_VALUE) p = 30 else if (p < 1 || p > 100000) return CalculationStatus.BadParam
        if (p == 1) {
            outBeg.value = 0
            outNb.value = endIdx + 1
            System.arraycopy(inReal, 0, outReal, 0, endIdx + 1)
            return CalculationStatus.Success
        }
        val beg = IntHolder()
        val nb = IntHolder()
        val status = if (isEma(maType)) {
            ema(0, endIdx, { inReal[it] }, p, 2.0 / (p + 1), beg, nb, outReal)
        } else {
            sma(0, endIdx, { inReal[it] }, p, beg, nb, outReal)
        }
        outBeg.value = beg.value
        outNb.value = nb.value
        return status
    }

    /** Exponential moving average with smoothing factor k over float input. */
    fun emaFloat(
        startIdx: Int,
        endIdx: Int,
        inReal: FloatArray,
        period: Int,
        k: Double,
        outBeg: IntHolder,
        outNb: IntHolder,
        outReal: DoubleArray
    ): CalculationStatus = ema(startIdx, endIdx, { inReal[it].toDouble() }, period, k, outBeg, outNb, outReal)

    /** Exponential moving average with smoothing factor k over double input. */
    fun emaDouble(
        startIdx: Int,
        endIdx: Int,
        inReal: DoubleArray,
        period: Int,
        k: Double,
        outBeg: IntHolder,
        outNb: IntHolder,
        outReal: DoubleArray
    ): CalculationStatus = ema(startIdx, endIdx, { inReal[it] }, period, k, outBeg, outNb, outReal)

    private inline fun ema(
        startIdx: Int,
        endIdx: Int,
        input: (Int) -> Double,
        period: Int,
        k: Double,
        outBeg: IntHolder,
        outNb: IntHolder,
        outReal: DoubleArray
    ): CalculationStatus {
        if (startIdx < 0) return CalculationStatus.OutOfRangeStartIndex
        if (endIdx < 0 || endIdx < startIdx) return CalculationStatus.OutOfRangeEndIndex
        val lookbackTotal = emaLookback(period)
        if (lookbackTotal < 0) return CalculationStatus.BadParam
        var start = startIdx
        if (start < lookbackTotal) start = lookbackTotal
        if (start > endIdx) {
            outBeg.value = 0
            outNb.value = 0
            return CalculationStatus.Success
        }
        outBeg.value = start
        var today: Int
        var prevMA: Double
        if (!isMetastock) {
            // Seed with the simple average of the first period bars.
            today = start - lookbackTotal
            var i = period
            var tempReal = 0.0
            while (i-- > 0) tempReal += input(today++)
            prevMA = tempReal / period
        } else {
            // Metastock seeds with the first bar itself.
            prevMA = input(0)
            today = 1
        }
        while (today <= start) {
            prevMA = (input(today++) - prevMA) * k + prevMA
        }
        outReal[0] = prevMA
        var outIdx = 1
        while (today <= endIdx) {
            prevMA = (input(today++) - prevMA) * k + prevMA
            outReal[outIdx++] = prevMA
        }
        outNb.value = outIdx
        return CalculationStatus.Success
    }

    private inline fun sma(
        startIdx: Int,
        endIdx: Int,
        input: (Int) -> Double,
        period: Int,
        outBeg: IntHolder,
        outNb: IntHolder,
        outReal: DoubleArray
    ): CalculationStatus {
        if (startIdx < 0) return CalculationStatus.OutOfRangeStartIndex
        if (endIdx < 0 || endIdx < startIdx) return CalculationStatus.OutOfRangeEndIndex
        val lookbackTotal = period - 1
        var start = startIdx
        if (start < lookbackTotal) start = lookbackTotal
        if (start > endIdx) {
            outBeg.value = 0
            outNb.value = 0
            return CalculationStatus.Success
        }
        var periodTotal = 0.0
        var trailingIdx = start - lookbackTotal
        var i = trailingIdx
        while (i < start) periodTotal += input(i++)
        var outIdx = 0
        // The trailing value is read before the output slot is written, so outReal may be the
        // input array itself.
        do {
            periodTotal += input(i++)
            val tempReal = periodTotal
            periodTotal -= input(trailingIdx++)
            outReal[outIdx++] = tempReal / period
        } while (i <= endIdx)
        outNb.value = outIdx
        outBeg.value = start
        return CalculationStatus.Success
    }

    private fun isEma(maType: Enum<*>?): Boolean = maType?.name.equals("Ema", ignoreCase = true)

    // ---- CCI ----

    /** Commodity channel index of the typical price (high + low + close) / 3. */
    fun cci(
        startIdx: Int,
        endIdx: Int,
        inHigh: FloatArray,
        inLow: FloatArray,
        inClose: FloatArray,
        period: Int,
        outBeg: IndicatorBuffer,
        outNb: IndicatorBuffer,
        outReal: DoubleArray
    ): CalculationStatus {
        if (startIdx < 0) return CalculationStatus.OutOfRangeStartIndex
        if (endIdx < 0 || endIdx < startIdx) return CalculationStatus.OutOfRangeEndIndex
        var p = period
        if (p == Int.MIN_VALUE) p = 14 else if (p < 2 || p > 100000) return CalculationStatus.BadParam
        val lookbackTotal = p - 1
        var start = startIdx
        if (start < lookbackTotal) start = lookbackTotal
        if (start > endIdx) {
            outBeg.value = 0
            outNb.value = 0
            return CalculationStatus.Success
        }
        val circBuffer = DoubleArray(p)
        var circIdx = 0
        var i = start - lookbackTotal
        while (i < start) {
            circBuffer[circIdx] = (inHigh[i] + inLow[i] + inClose[i]) / 3.0
            i++
            circIdx = (circIdx + 1) % p
        }
        var outIdx = 0
        do {
            val lastValue = (inHigh[i] + inLow[i] + inClose[i]) / 3.0
            circBuffer[circIdx] = lastValue
            var theAverage = 0.0
            for (j in 0 until p) theAverage += circBuffer[j]
            theAverage /= p
            var tempReal2 = 0.0
            for (j in 0 until p) tempReal2 += abs(circBuffer[j] - theAverage)
            val tempReal = lastValue - theAverage
            outReal[outIdx++] = if (tempReal != 0.0 && tempReal2 != 0.0) {
                tempReal / (0.015 * (tempReal2 / p))
            } else {
                0.0
            }
            circIdx = (circIdx + 1) % p
            i++
        } while (i <= endIdx)
        outBeg.value = start
        outNb.value = outIdx
        return CalculationStatus.Success
    }

    // ---- Bollinger bands ----

    /** Bollinger bands over inReal[0..endIdx]: middle = moving average, bands = middle ± dev * stddev. */
    fun bbands(
        endIdx: Int,
        inReal: FloatArray,
        period: Int,
        nbDevUp: Double,
        nbDevDn: Double,
        maType: Enum<*>?,
        outBeg: IndicatorBuffer,
        outNb: IndicatorBuffer,
        outUpper: DoubleArray,
        outMiddle: DoubleArray,
        outLower: DoubleArray
    ): CalculationStatus {
        if (endIdx < 0) return CalculationStatus.OutOfRangeEndIndex
        var p = period
        if (p == Int.MIN_VALUE) p = 5 else if (p < 2 || p > 100000) return CalculationStatus.BadParam
        val devUp = if (nbDevUp == -4e37) 2.0 else nbDevUp
        val devDn = if (nbDevDn == -4e37) 2.0 else nbDevDn
        val input = DoubleArray(endIdx + 1) { inReal[it].toDouble() }
        val status = calculate(endIdx, input, p, maType, outBeg, outNb, outMiddle)
        if (status != CalculationStatus.Success || outNb.value == 0) {
            outNb.value = 0
            return status
        }
        // Standard deviation of the same window the average covered.
        for (n in 0 until outNb.value) {
            val bar = outBeg.value + n
            var sum = 0.0
            var sumSq = 0.0
            for (j in bar - p + 1..bar) {
                sum += input[j]
                sumSq += input[j] * input[j]
            }
            val mean = sum / p
            val variance = sumSq / p - mean * mean
            val stdDev = if (variance > 0.0) sqrt(variance) else 0.0
            outUpper[n] = outMiddle[n] + devUp * stdDev
            outLower[n] = outMiddle[n] - devDn * stdDev
        }
        return CalculationStatus.Success
    }
}
