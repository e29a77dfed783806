/*
 * Wraps an Int read as an unsigned 32-bit number: ordering and text widen it to Long keeping the
 * low 32 bits, while equality and hashing use the raw bits.
 */
package unnamed

class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {

    override fun compareTo(other: UnsignedInt): Int {
        // For example, -1 becomes 4294967295, so it sorts above 1.
        fun Int.toUnsignedLong(): Long {
            return this.toLong() and 0xFFFFFFFF
        }
        return value.toUnsignedLong().compareTo(other.value.toUnsignedLong())
    }

    override fun equals(other: Any?): Boolean {
        return (other is UnsignedInt) && value == other.value
    }

    override fun toString(): String {
        fun Int.toUnsignedLong(): Long {
            return this.toLong() and 0xFFFFFFFF
        }
        return value.toUnsignedLong().toString()
    }

    override fun hashCode(): Int {
        return value
    }

    companion object
}
