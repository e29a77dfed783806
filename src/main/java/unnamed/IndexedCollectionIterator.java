/*
 * Read-only iterator base that walks an IndexedCollection's source by index up to its size.
 * Subclasses must themselves be IndexedCollection, because next casts this.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedCollectionIterator implements Iterator {
    @Override // java.util.Iterator
    public final Object next() {
        IndexedCollection collection = (IndexedCollection) this;
        int i = collection.index;
        if (i < collection.size) {
            collection.index = i + 1;
            return collection.source.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
