package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The momentum (MOM) indicator's parameters: the look-back period, 10 by default. A computation
 * keeps twice the period in candles ([maxPeriod]) and writes that many values.
 */
data class MomParams(
    @SerializedName("period")
    private val timePeriod: Int = 10
) : IndicatorParams {

    /** How many of the latest candles a computation keeps. */
    val maxPeriod: Int get() = timePeriod * 2

    override fun getPeriod(): Int = timePeriod

    override fun getMinCount(): Int = maxPeriod

    override fun getBand(): BandOutput = IndicatorBuffer(maxPeriod)
}

/** The momentum parameters under the name the indicator strategy casts to. */
typealias IMomParams = MomParams
