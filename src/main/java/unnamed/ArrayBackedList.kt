/*
 * A list that stores elements by index in a nullable array that grows by doubling. Its size is the
 * number of occupied slots.
 */
package unnamed

class ArrayBackedList : ListBase() {
    var elements = arrayOfNulls<Any>(initialSize)
    var count = 0

    override fun set(i: Int, value: Any) {
        // The capacity doubles until the index fits. With 20 slots, setting index 45 grows the
        // array 20→40→80.
        if (this.elements.size <= i) {
            var newSize = this.elements.size
            while (newSize <= i) {
                newSize *= 2
            }
            this.elements = this.elements.copyOf(newSize)
        }
        // count rises only when an empty slot is filled. Overwriting an index keeps the size
        // unchanged, and sparse writes report fewer elements than the highest index.
        if (this.elements[i] == null) {
            this.count++
        }
        this.elements[i] = value
    }

    override fun get(index: Int): Any {
        return CollectionsUtils.getElement(this.elements, index)
    }

    override fun iterator(): MutableIterator<Any> {
        return ArrayBackedListIterator(this)
    }

    override fun size(): Int {
        return this.count
    }

    private companion object {
        const val initialSize = 20
    }
}
