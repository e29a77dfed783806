/*
 * Set operations go straight to the backing map: adding inserts a key, removing deletes the entry
 * at the key's index, and size, emptiness and membership are read from the map. Bulk changes first
 * call checkMutable, then use the inherited per-element loops.
 */
package unnamed

import java.io.Serializable

// Mutable set view over the keys of an IndexedMap
class KeyedSetView(
    @JvmField val backing: IndexedMap<Any?, *>
) : AbstractMutableSet<Any?>(), Serializable {

    /**
     * The no-argument form wraps a new empty map.
     */
    constructor() : this(IndexedMap<Any?, Any?>())

    override fun add(element: Any?): Boolean {
        // The add counts as a change only when insertKey returns zero or greater; a negative
        // result makes add return false.
        return (backing.insertKey(element) >= 0)
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: Any?): Boolean {
        return backing.containsKey(element)
    }

    override fun iterator(): MutableIterator<Any?> {
        return IndexedMapIterator(backing, 1)
    }

    override fun remove(element: Any?): Boolean {
        backing.checkMutable()
        // A negative index means the key is absent, so nothing is removed.
        val intValue = backing.indexOf(element)
        if (intValue < 0) {
            return false
        }
        backing.removeAt(intValue)
        return true
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        backing.checkMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        backing.checkMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        backing.checkMutable()
        return super.retainAll(elements)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override val size: Int
        get() {
            return backing.size
        }

    companion object {

        @JvmField
        val Empty = KeyedSetView(IndexedMap.Empty)
    }
}
