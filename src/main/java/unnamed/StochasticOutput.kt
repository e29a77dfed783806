package unnamed

/**
 * Output of one stochastic computation: the slow %K line and the slow %D line, one value per
 * output bar from index 0 (StochasticParams.createEmptyState sizes both).
 */
class StochasticOutput(
    @JvmField val slowK: DoubleArray,
    @JvmField val slowD: DoubleArray,
) : BandOutput {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StochasticOutput) return false
        return slowK.contentEquals(other.slowK) && slowD.contentEquals(other.slowD)
    }

    override fun hashCode(): Int = 31 * slowK.contentHashCode() + slowD.contentHashCode()

    override fun toString(): String =
        "StochasticOutput(slowK=${slowK.contentToString()}, slowD=${slowD.contentToString()})"
}
