/*
 * Exposes the keys of an IndexedMap as a mutable set view. Reads and removals go straight to the
 * backing map, and adding is rejected with UnsupportedOperationException. Removal by element and
 * the bulk removals call checkModifiable() before changing anything.
 */
package unnamed

class MapKeySetView(private val backingMap: IndexedMap) :
    AbstractMutableSet<Any?>() {
    override fun iterator(): MutableIterator<Any?> {
        return MapKeyIterator(backingMap, 1)
    }

    override val size: Int
        get() = backingMap.size

    override fun contains(element: Any?): Boolean {
        return backingMap.containsKey(element)
    }

    override fun add(element: Any?): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun remove(element: Any?): Boolean {
        backingMap.checkModifiable()
        // A negative index means the key is absent, so nothing is removed and the call returns
        // false.
        val index = backingMap.indexOf(element)
        if (index >= 0) {
            backingMap.removeAt(index)
            return true
        }
        return false
    }

    override fun clear() {
        backingMap.clear()
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        backingMap.checkModifiable()
        // The check runs first, so a non-modifiable map fails before the inherited bulk removal
        // starts.
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        backingMap.checkModifiable()
        return super.retainAll(elements)
    }

    override fun isEmpty(): Boolean {
        return backingMap.isEmpty()
    }
}
