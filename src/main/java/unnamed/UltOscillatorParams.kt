package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The Ultimate Oscillator's parameters: its three averaging periods (7, 14 and 28 by default).
 * The longest one sizes a computation: twice it in candles, and as many output values.
 */
data class UltOscillatorParams(
    @SerializedName("period1")
    val period1: Int = 7,
    @SerializedName("period2")
    val period2: Int = 14,
    @SerializedName("period3")
    val period3: Int = 28
) : IndicatorParams {

    override fun getPeriod(): Int = maxOf(period1, period2, period3)

    override fun getMinCount(): Int = getPeriod() * 2

    override fun getBand(): BandOutput = IndicatorBuffer(getPeriod() * 2)
}
