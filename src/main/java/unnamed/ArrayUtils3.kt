/*
 * Static JVM helpers over java.util.Arrays and Kotlin copyInto and asList for Object and byte
 * arrays, where callers pass the destination offset and the source index range explicitly.
 */
package unnamed

import java.util.Arrays

internal object ArrayUtils3 : BaseWrapper() {
    @JvmStatic
    fun copyRange(fromIndex: Int, toIndex: Int, timeRange: Array<Any?>): Array<Any?> {
        // checkToIndex runs on toIndex and the array size before the copy, and Arrays.copyOfRange
        // throws IllegalArgumentException when fromIndex is greater than toIndex.
        checkToIndex(toIndex, timeRange.size)
        return Arrays.copyOfRange(timeRange, fromIndex, toIndex)
    }

    @JvmStatic
    fun copyBytesInto(
        destinationOffset: Int,
        startIndex: Int,
        endIndex: Int,
        array: ByteArray,
        destination: ByteArray
    ) {
        array.copyInto(destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun asList2(array: Array<Any?>): List<Any?> = array.asList()

    @JvmStatic
    fun copyArrayInto(
        array: Array<Any?>,
        destinationOffset: Int,
        destination: Array<Any?>,
        startIndex: Int,
        endIndex: Int
    ) {
        array.copyInto(destination, destinationOffset, startIndex, endIndex)
    }

    @JvmStatic
    fun fillArray(array: Array<Any?>, value: SlotValue) {
        // Fills every slot from 0 to size with the same value reference.
        Arrays.fill(array, 0, array.size, value)
    }
}
