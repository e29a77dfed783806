package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The summary indicator's parameters (SummaryIndicatorDelegate's; SummaryDirectionCalculator reads
 * them as DirectionParams): the summary computes no series of its own but lets every local
 * calculator vote over the same candles, so its history is long enough for the longest of them;
 * its output holds the votes (DirectionCountsOutput).
 */
data class SummaryIndicatorParams(
    @SerializedName("period")
    val timePeriod: Int = 50
) : IndicatorParams {

    override fun getPeriod(): Int = timePeriod

    override fun getMinCount(): Int = timePeriod * 2

    override fun getBand(): BandOutput = DirectionCountsOutput()
}

/** The summary's parameters under the name the summary calculator reads them by. */
typealias DirectionParams = SummaryIndicatorParams

/** The summary's votes over one window: how many calculators said CALL_UP and how many PUT_DOWN. */
class DirectionCountsOutput(
    var callUpCount: Int = 0,
    var putDownCount: Int = 0
) : BandOutput
