/*
 * Presents an IndexedMap's entries as a set view whose reads, removals and clearing go to the
 * backing map, while adding throws UnsupportedOperationException.
 */
package unnamed

internal class EntrySetView(private val backing: IndexedMap) : AbstractEntrySet<Map.Entry<*, *>>() {
    override fun add(element: Map.Entry<*, *>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<Map.Entry<*, *>>): Boolean = throw UnsupportedOperationException()
    override fun containsEntry(element: Map.Entry<*, *>): Boolean = backing.containsEntry(element)
    override fun containsAll(elements: Collection<Map.Entry<*, *>>): Boolean = backing.containsAll(elements)
    override val size: Int get() = backing.size

    // Removes the entry only when the stored value matches the entry's value.
    override fun removeEntry(element: Map.Entry<*, *>): Boolean {
        backing.checkMutable()
        // A negative index means the key is absent, so the method returns false without reading
        // the values array.
        val index = backing.indexOfKey(element.key)
        // Keys and values share indexes, so the value at the key's index is that key's value.
        return if (index >= 0 && backing.valuesArray!![index] == element.value) {
            backing.removeAt(index)
            true
        } else false
    }

    /**
     * Iteration starts at index 0 of the backing map.
     */
    override fun iterator(): MutableIterator<Map.Entry<*, *>> = MapKeyIterator(backing, 0)


    override fun removeAll(elements: Collection<Map.Entry<*, *>>): Boolean {
        // The mutability check runs before delegating, so a read-only map fails even when nothing
        // would be removed.
        backing.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<*, *>>): Boolean {
        backing.checkMutable()
        return super.retainAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override fun isEmpty(): Boolean = backing.isEmpty()
}
