/*
 * Walks a list by index, taking its size once at construction so hasNext ignores later growth or
 * shrinking of the list.
 */
package unnamed;

public final class CollectionIterator extends CollectionIteratorBase {
    public final java.util.List collection;
    public int index = 0;
    public final int size;

    public CollectionIterator(java.util.List sizedList) {
        this.collection = sizedList;
        this.size = sizedList.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
