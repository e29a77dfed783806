package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The ADX indicator's parameters (AdxIndicator's): the smoothing period, 14 by default. Its
 * output holds the ADX line and the +DI/-DI lines over twice the period.
 */
data class AdxParams(
    @SerializedName("period")
    private val timePeriod: Int = 14
) : IndicatorParams {

    override fun getPeriod(): Int = timePeriod

    override fun getMinCount(): Int = timePeriod * 2

    override fun getBand(): BandOutput = AdxOutput(timePeriod * 2)
}

/** The ADX computation's three series: the ADX line ([adx]), +DI ([adxPos]) and -DI ([adxNeg]). */
class AdxOutput(size: Int) : BandOutput {
    val adx: DoubleArray = DoubleArray(size)
    val adxPos: DoubleArray = DoubleArray(size)
    val adxNeg: DoubleArray = DoubleArray(size)
}
