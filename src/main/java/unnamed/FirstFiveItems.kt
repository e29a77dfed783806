/*
 * Builds a list once, on first access, from FunctionUtils.takeWhile over a wrapped iterator.
 */
package unnamed

object FirstFiveItems {
    val items: Collection<*> = FunctionUtils.takeWhile(IteratorWrapper(iterator(), 5)).toList()
}
