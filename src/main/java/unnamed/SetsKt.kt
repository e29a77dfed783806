/*
 * Set extensions that each build a new LinkedHashSet, keeping the receiver's order first and
 * sizing the result with mapCapacity.
 */
package unnamed

import unnamed.MapUtils.mapCapacity

fun <T> Set<T>.plusIterable(elements: Iterable<T>): LinkedHashSet<T> {
    // A plain Iterable has no known count, so the capacity is guessed as twice the receiver's
    // size.
    val elementsSize: Int? = if (elements is Collection<*>) elements.size else null
    val result = LinkedHashSet<T>(mapCapacity(if (elementsSize != null) size + elementsSize else size * 2))
    result.addAll(this)
    result.addAll(elements)
    return result
}

fun <T> Set<T>.plusElement(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}


fun <T> Set<T>.minusElement(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    // Only the first element equal to element is skipped.
    forEach {
        if (!removed && it == element) removed = true
        else result.add(it)
    }
    return result
}
