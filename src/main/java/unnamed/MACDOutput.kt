/*
 * Holds three DoubleArray series as a BandOutput, with equals, hashCode and toString overridden to
 * use array contents, so instances built from separate arrays holding the same values compare
 * equal.
 */
package unnamed

class MACDOutput(
    val outMACD: DoubleArray,
    val outSignal: DoubleArray,
    val outHist: DoubleArray,
) : BandOutput {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a MACDOutput.
        if (other?.javaClass != javaClass) return false

        other as MACDOutput

        if (!outMACD.contentEquals(other.outMACD)) return false
        if (!outSignal.contentEquals(other.outSignal)) return false
        if (!outHist.contentEquals(other.outHist)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = outMACD.contentHashCode()
        result = 31 * result + outSignal.contentHashCode()
        result = 31 * result + outHist.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "MACDOutput(outMACD=${outMACD.contentToString()}, outSignal=${outSignal.contentToString()}, outHist=${outHist.contentToString()})"
    }
}
