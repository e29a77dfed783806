package unnamed

import com.tictactec.ta.lib.Compatibility
import com.tictactec.ta.lib.Core
import com.tictactec.ta.lib.FuncUnstId
import com.tictactec.ta.lib.MAType
import com.tictactec.ta.lib.MInteger

/**
 * Technical-analysis core the indicator strategies compute with: TA-Lib's Core, under the call
 * shapes the strategies use. Each function takes the input range [startIdx, endIdx] (the moving
 * average and the bands always start at 0), reports the input index of its first output in outBeg
 * and the number of outputs in outNb, and writes the outputs from index 0.
 */
class IndicatorCore : Core() {

    /** TA-Lib's extra leading bars per function, indexed by FuncUnstId ordinal (all 0 by default). */
    val unstablePeriods: IntArray
        get() = IntArray(FuncUnstId.All.ordinal) { GetUnstablePeriod(FuncUnstId.values()[it]) }

    /** Same table as [unstablePeriods]. */
    val lookbackOffsets: IntArray get() = unstablePeriods

    /** TA-Lib's compatibility mode (Default, or Metastock). */
    val lookbackMode: Compatibility get() = compatibility

    /** Lookback of the moving average of the given type. */
    fun lookback(period: Int, maType: MAType): Int = movingAverageLookback(period, maType)

    /** Moving average of the given type over inReal[0..endIdx]; outReal may be inReal itself. */
    fun calculate(
        endIdx: Int,
        inReal: DoubleArray,
        period: Int,
        maType: MAType,
        outBeg: IndicatorBuffer,
        outNb: IndicatorBuffer,
        outReal: DoubleArray
    ): CalculationStatus = reported(outBeg, outNb) { beg, nb ->
        movingAverage(0, endIdx, inReal, period, maType, beg, nb, outReal)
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
    ): CalculationStatus = reported(outBeg, outNb) { beg, nb ->
        TA_INT_EMA(startIdx, endIdx, inReal, period, k, beg, nb, outReal)
    }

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
    ): CalculationStatus = reported(outBeg, outNb) { beg, nb ->
        TA_INT_EMA(startIdx, endIdx, inReal, period, k, beg, nb, outReal)
    }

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
    ): CalculationStatus = reported(outBeg, outNb) { beg, nb ->
        cci(startIdx, endIdx, inHigh, inLow, inClose, period, beg, nb, outReal)
    }

    /** Bollinger bands over inReal[0..endIdx]: middle = moving average, bands = middle ± dev * stddev. */
    fun bbands(
        endIdx: Int,
        inReal: FloatArray,
        period: Int,
        nbDevUp: Double,
        nbDevDn: Double,
        maType: MAType,
        outBeg: IndicatorBuffer,
        outNb: IndicatorBuffer,
        outUpper: DoubleArray,
        outMiddle: DoubleArray,
        outLower: DoubleArray
    ): CalculationStatus = reported(outBeg, outNb) { beg, nb ->
        bbands(0, endIdx, inReal, period, nbDevUp, nbDevDn, maType, beg, nb, outUpper, outMiddle, outLower)
    }

    /** Exponential moving average over inReal[0..endIdx] (the EMA strategy's two averages). */
    fun ema(endIdx: Int, inReal: FloatArray, period: Int, outBeg: IndicatorBuffer, outNb: IndicatorBuffer, outReal: DoubleArray): CalculationStatus =
        reported(outBeg, outNb) { beg, nb -> ema(0, endIdx, inReal, period, beg, nb, outReal) }

    /** Simple moving average over inReal[0..endIdx] (the SMA strategy's two averages). */
    fun sma(endIdx: Int, inReal: FloatArray, period: Int, outBeg: IndicatorBuffer, outNb: IndicatorBuffer, outReal: DoubleArray): CalculationStatus =
        reported(outBeg, outNb) { beg, nb -> sma(0, endIdx, inReal, period, beg, nb, outReal) }

    /** Momentum (close - close period bars before) over inReal[0..endIdx]. */
    fun mom(endIdx: Int, inReal: FloatArray, period: Int, outBeg: IndicatorBuffer, outNb: IndicatorBuffer, outReal: DoubleArray): CalculationStatus =
        reported(outBeg, outNb) { beg, nb -> mom(0, endIdx, inReal, period, beg, nb, outReal) }

    /** Rate of change ((close / close period bars before - 1) * 100) over inReal[0..endIdx]. */
    fun roc(endIdx: Int, inReal: FloatArray, period: Int, outBeg: IndicatorBuffer, outNb: IndicatorBuffer, outReal: DoubleArray): CalculationStatus =
        reported(outBeg, outNb) { beg, nb -> roc(0, endIdx, inReal, period, beg, nb, outReal) }

    /** Runs [call] with the callers' holders, which are TA-Lib's MInteger outputs themselves. */
    private inline fun reported(
        outBeg: IndicatorBuffer,
        outNb: IndicatorBuffer,
        call: (MInteger, MInteger) -> CalculationStatus
    ): CalculationStatus = call(outBeg, outNb)

    /** Runs [call] with TA-Lib's MInteger outputs and copies them into the callers' holders. */
    private inline fun reported(
        outBeg: IntHolder,
        outNb: IntHolder,
        call: (MInteger, MInteger) -> CalculationStatus
    ): CalculationStatus {
        val beg = MInteger()
        val nb = MInteger()
        val status = call(beg, nb)
        outBeg.value = beg.value
        outNb.value = nb.value
        return status
    }
}

/** The core the EMA, MOM, ROC and SMA strategies compute with (IndicatorTradingStrategy's name). */
typealias TradingCore = IndicatorCore
