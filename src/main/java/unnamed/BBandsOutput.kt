package unnamed

/**
 * Output of BBands function.
 *
 */
class BBandsOutput(
    /**
     * Low band.
     */
    val lowOutput: DoubleArray,
    /**
     * Up band.
     */
    val upOutput: DoubleArray,
    /**
     * Middle band.
     */
    val middleOutput: DoubleArray,
) : BandOutput {

    /** The bands under the names the Bollinger strategy and chart read. */
    val lowBand: DoubleArray get() = lowOutput
    val upBand: DoubleArray get() = upOutput
    val middleBand: DoubleArray get() = middleOutput
    override fun equals(other: Any?) =
        when {
            this === other -> true
            // Exact class match keeps equality symmetric, so a subclass instance never equals a
            // BBandsOutput.
            javaClass != other?.javaClass -> false
            else -> {
                other as BBandsOutput
                // Arrays compare by content here, since DoubleArray equals compares references
                // only.
                lowOutput.contentEquals(other.lowOutput) &&
                    upOutput.contentEquals(other.upOutput) &&
                    middleOutput.contentEquals(other.middleOutput)
            }
        }

    /**
     * Uses content hashes to stay consistent with equals; each running total is multiplied by 31
     * before the next band is added.
     */
    override fun hashCode() =
        ((lowOutput.contentHashCode() * 31 +
            upOutput.contentHashCode()) * 31 +
            middleOutput.contentHashCode())

    override fun toString() = "BBandsOutput(lowOutput=${lowOutput.contentToString()}, " +
        "upOutput=${upOutput.contentToString()}, " +
        "middleOutput=${middleOutput.contentToString()})"
}

/** The Bollinger-bands output under the name its strategy and chart callers use. */
typealias BollingerBandsOutput = BBandsOutput
