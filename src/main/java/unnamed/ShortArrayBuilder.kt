/*
 * Keeps shorts in a growable ShortArray: ensureCapacity reallocates buffer, and toArray copies out
 * the first size elements.
 */
package unnamed

internal class ShortArrayBuilder(
    var buffer: ShortArray
) : PrimitiveArrayBuilder() {

    /**
     * size starts at the wrapped array's length, before init grows buffer to at least 10.
     */
    override var size: Int = buffer.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        val size = buffer.size
        if (size >= requiredCapacity) {
            return
        }
        // Capacity at least doubles: size 10 with required 11 gives 20, and required 30 gives 30.
        val double = 2 * size
        buffer = buffer.copyOf(if (requiredCapacity < double) double else requiredCapacity)
    }

    override fun toArray(): Any {
        val output = buffer.copyOf(size)
        return output
    }
}
