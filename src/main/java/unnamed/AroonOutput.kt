/*
 * Holds the up and down Aroon series, comparing, hashing and printing them by array contents
 * instead of array identity.
 */
package unnamed

class AroonOutput(
    val outUp: DoubleArray,
    val outDown: DoubleArray,
) : BandOutput {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance is never equal even with identical
        // arrays.
        if (javaClass != other?.javaClass) return false

        other as AroonOutput

        if (!outUp.contentEquals(other.outUp)) return false
        if (!outDown.contentEquals(other.outDown)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = outUp.contentHashCode()
        result = 31 * result + outDown.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "AroonOutput(outUp=${outUp.contentToString()}, outDown=${outDown.contentToString()})"
    }
}
