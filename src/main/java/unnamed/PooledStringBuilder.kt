/*
 * A growable char buffer for building strings, whose arrays are borrowed from and returned to a
 * shared, synchronized pool capped by a total char count. Construction takes a pooled array or
 * allocates 128 chars, append grows it on demand, and toString copies out the used part. recycle
 * hands the array back, so the builder should be finished with first.
 */
package unnamed

import java.util.Arrays

internal class PooledStringBuilder
{
    var buffer: CharArray
    var length = 0

    init {
        buffer = synchronized(StringBuilderPool) {
            val stack = StringBuilderPool.stack
            val pooled = if (stack.isEmpty()) null else stack.removeLast()
            if (pooled != null)
                // The pool's size counts the chars it holds, so it drops by the taken array's
                // size.
                StringBuilderPool.size -= pooled.size
            pooled
        } ?: CharArray(128) // Default Buffer Size
    }

    fun recycle(): Unit = StringBuilderPool.let { sb ->
        val buf = buffer

        // Return the buffer to the shared pool while it stays under the size limit
        synchronized(sb) {
            // An array that would bring the pool to its limit or past it is not added back.
            if (sb.size + buf.size < JsonPoolSizeHolder.poolSize) {
                sb.size += buf.size
                val stack = sb.stack
                stack.addLast(buf)
            }
        }
    }

    fun append(value: String) {
        if (value.isEmpty())
            return

        ensureCapacity(length, value.length)
        value.toCharArray(buffer, length, 0, value.length)
        length += value.length
    }

    fun ensureCapacity(length: Int, additional: Int) {
        val newLength = length + additional

        // The check is strictly greater, so an exact fit still grows the buffer.
        if (buffer.size > newLength)
            return

        // Example: with length 100 and 50 more to add, newLength is 150 and the doubled size is
        // 200, so the buffer becomes 200; adding 300 instead grows it straight to 400.
        val newSize = length shl 1 // 2x the current length (before appending needed content)
        buffer = Arrays.copyOf(buffer, if (newLength > newSize) newLength else newSize)
    }

    override fun toString(): String {
        return String(buffer, 0, length)
    }
}
