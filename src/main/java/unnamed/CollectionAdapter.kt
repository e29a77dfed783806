/*
 * Supplies size and iteration for Collection types from the collection's own members.
 */
package unnamed

internal abstract class CollectionAdapter<T : Any, C : Collection<T>, B>(element: ElementSerializer<T>) : CollectionLikeAdapter<T, C, B>(element) {

    final override fun C.size(): Int = size

    final override fun C.iterator(): Iterator<T> = iterator()
}
