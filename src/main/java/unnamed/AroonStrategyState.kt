package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Aroon parameters (AroonStrategy's): the time period, 14 by default (TA-Lib's). Like the other
 * one-period indicators a computation takes twice the period in candles, and both output lines
 * hold that many values.
 */
data class AroonStrategyState(
    @SerializedName("period")
    val timePeriod: Int = 14
) : IndicatorParams {

    override fun getPeriod(): Int = timePeriod

    override fun getMinCount(): Int = timePeriod * 2

    override fun getBand(): BandOutput = AroonOutput(DoubleArray(timePeriod * 2), DoubleArray(timePeriod * 2))
}
