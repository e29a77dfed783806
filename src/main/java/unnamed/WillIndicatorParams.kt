package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Williams %R parameters: the look-back period (14 by default, the period the Williams %R
 * strategy falls back to). Like the other one-period indicators a computation takes twice the
 * period in candles, and its output buffer holds that many values.
 */
data class WillIndicatorParams(
    @SerializedName("period")
    private val lookBack: Int = 14
) : IndicatorParams {

    override fun getPeriod(): Int = lookBack

    override fun getMinCount(): Int = lookBack * 2

    override fun getBand(): BandOutput = IndicatorBuffer(lookBack * 2)
}
