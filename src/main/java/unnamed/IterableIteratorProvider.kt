/*
 * Calls the wrapped iterable's iterator() each time it is invoked.
 */
package unnamed

internal class IterableIteratorProvider(val iterable: Iterable<Any?>) : LambdaBase(0), Function0<Iterator<Any?>> {
    override fun invoke(): Iterator<Any?> = this.iterable.iterator()
}
