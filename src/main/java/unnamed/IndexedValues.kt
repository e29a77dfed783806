package unnamed

private const val INDEXED_VALUES_SIZE = 10

private const val PERIPHERY_VALUE_INDEX = 7

/**
 * Returned by getPeriphery when the periphery slot was never set.
 */
private const val UN_INSTALLED_VALUE = 0xFFFF

/**
 * Holds ten int slots, with a bit mask telling set slots apart from stored zeros.
 */
class IndexedValues {

    // Bit i is set once values[i] has been assigned.
    var mask = 0

    val values = IntArray(INDEXED_VALUES_SIZE)

    /**
     * Copies only the slots marked in other's mask, so slots unset there keep their current values
     * here.
     */
    fun copyFrom(other: IndexedValues) {
        for (i in 0 until INDEXED_VALUES_SIZE)
            if ((1 shl i) and other.mask != 0)
                setValue(i, other.values[i])
    }


    fun setValue(index: Int, value: Int) {
        // Out-of-range indexes are ignored without changing the mask.
        if (index < 0 || index >= values.size)
            return

        val bit = 1 shl index
        mask = mask or bit
        values[index] = value
    }

    /**
     * Returns slot 7's value, or 0xFFFF when bit 7 of the mask is clear.
     */
    fun getPeriphery(): Int =
        if (mask and (1 shl PERIPHERY_VALUE_INDEX) != 0) values[PERIPHERY_VALUE_INDEX] else UN_INSTALLED_VALUE
}
