/*
 * Holds three parallel double series, adx, adxPos and adxNeg, as one band result; each defaults to
 * a one-element zero array.
 */
package unnamed

data class ADXOutput(
    val adx: DoubleArray = DoubleArray(1),
    val adxPos: DoubleArray = DoubleArray(1),
    val adxNeg: DoubleArray = DoubleArray(1)
) : BandOutput {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ADXOutput
        if (!adx.contentEquals(other.adx)) return false
        if (!adxPos.contentEquals(other.adxPos)) return false
        if (!adxNeg.contentEquals(other.adxNeg)) return false
        return true
    }

    /**
     * Combines the three content hashes with the factor 31, so instances that are equal by content
     * also hash alike.
     */
    override fun hashCode(): Int {
        var result = adx.contentHashCode()
        result = 31 * result + adxPos.contentHashCode()
        result = 31 * result + adxNeg.contentHashCode()
        return result
    }
}
