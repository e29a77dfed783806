/*
 * Holds two series of averages, slow and fast, each arraySize long, with value semantics: equality
 * and hashing compare the arrays' contents.
 */
package unnamed

import java.util.Arrays

class SmaOutput(val arraySize: Int) :
    BandOutput {
    val slowOutput: DoubleArray = DoubleArray(arraySize)
    val fastOutput: DoubleArray = DoubleArray(arraySize)

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // This requires an exact class match, so a subclass instance never equals a SmaOutput.
        if (o == null || javaClass != o.javaClass) return false
        val that =
            o as SmaOutput
        // arraySize is not compared, but it fixes both arrays' lengths, so equal contents imply
        // equal sizes.
        return if (!slowOutput.contentEquals(that.slowOutput)) false else fastOutput.contentEquals(
            that.fastOutput
        )
    }

    override fun hashCode(): Int {
        var result: Int = slowOutput.contentHashCode()
        result = 31 * result + fastOutput.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "SmaOutput(arraySize=" + arraySize + ", slowOutput=" + Arrays.toString(slowOutput) +
            ", fastOutput=" + Arrays.toString(fastOutput) + ")"
    }
}

/** The EMA and SMA strategies' output (a slow and a fast average) under the name they cast to. */
typealias MovingAverageOutput = SmaOutput
