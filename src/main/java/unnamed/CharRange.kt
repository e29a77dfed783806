/*
 * A closed character range built on CharProgression, where any two empty ranges are equal.
 */
package unnamed

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive){

    public companion object {
        init {
            // empty range: start lies after end
            val c = 1.toChar()
            CharRange(c, '\u0000')
        }
    }

    /**
     * Empty ranges are equal whatever their bounds, so 'b'..'a' equals 'z'..'y'.
     */
    public override fun equals(other: Any?): Boolean = other is CharRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1 to match equals; 'a'..'c' gives 97*31+99 = 3106.
     */
    public override fun hashCode(): Int = if (isEmpty()) -1 else (first.code * 31 + last.code)

    public fun isEmpty(): Boolean = first > last

    public operator fun contains(value: Char): Boolean = first <= value && value <= last

    public override fun toString(): String = "$first..$last"
}
