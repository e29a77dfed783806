package unnamed

/**
 * The summary indicator's parameters. The summary has no period of its own: it counts the votes of
 * the other indicators' calculators, each over its own candles, into a [DirectionCountsOutput].
 */
class SummaryIndicatorParams : IndicatorParams {

    override fun getPeriod(): Int = 0

    override fun getMinCount(): Int = 0

    override fun getBand(): BandOutput = DirectionCountsOutput()

    override fun equals(other: Any?): Boolean = other is SummaryIndicatorParams

    override fun hashCode(): Int = SummaryIndicatorParams::class.java.hashCode()

    override fun toString(): String = "SummaryIndicatorParams()"
}

/** The summary's parameters under the name its direction calculator casts to. */
typealias DirectionParams = SummaryIndicatorParams

/** The summary's tally: how many calculators voted up ([callUpCount]) and down ([putDownCount]). */
class DirectionCountsOutput : BandOutput {
    var callUpCount: Int = 0
    var putDownCount: Int = 0
}
