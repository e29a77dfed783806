/*
 * Copies a map's entries into a list of key-value pairs in iteration order, returning shared empty
 * or single-element lists without allocating an ArrayList.
 */
package unnamed

public fun <K, V> Map<out K, V>.toList(): List<Pair<K, V>> {
    if (size == 0) return emptyList()
    val iterator = entries.iterator()
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(first.key to first.value)
    // Sized from size so that two or more entries fill it without regrowth.
    val result = ArrayList<Pair<K, V>>(size)
    result.add(first.key to first.value)
    do {
        val entry = iterator.next()
        result.add(entry.key to entry.value)
    } while (iterator.hasNext())
    return result
}
