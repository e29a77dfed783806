package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The MACD indicator's parameters: the fast and slow averages' periods and the signal line's
 * (12, 26 and 9 by default). The slow period sizes a computation: twice it in candles, and as
 * many values in each of the three output series.
 */
data class MacdIndicatorParams(
    @SerializedName("fastPeriod")
    private val fast: Int = 12,
    @SerializedName("slowPeriod")
    private val slow: Int = 26,
    @SerializedName("signalPeriod")
    private val signal: Int = 9
) : IndicatorParams {

    fun fastPeriod(): Int = fast

    fun slowPeriod(): Int = slow

    fun signalPeriod(): Int = signal

    /** A fresh output for one computation. */
    fun createOutput(): MacdOutput = MacdOutput(slow * 2)

    override fun getPeriod(): Int = slow

    override fun getMinCount(): Int = slow * 2

    override fun getBand(): BandOutput = createOutput()
}

/** The MACD computation's three series: the MACD line, its signal line and their histogram. */
class MacdOutput(size: Int) : BandOutput {
    val macd: DoubleArray = DoubleArray(size)
    val signal: DoubleArray = DoubleArray(size)
    val hist: DoubleArray = DoubleArray(size)
}
