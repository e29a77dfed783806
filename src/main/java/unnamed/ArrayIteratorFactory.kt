/*
 * Wraps an array as a function that returns a new iterator on each call.
 */
package unnamed

private class ArrayIteratorFactory(private val array: Array<out Any?>) : () -> Iterator<Any?> {
    override fun invoke(): Iterator<Any?> = array.iterator()
}
