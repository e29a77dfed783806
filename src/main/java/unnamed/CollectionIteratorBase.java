/*
 * Shared Iterator logic that casts itself to CollectionIterator, so every subclass must be that
 * type. next returns collection.get(index) and then advances; once index reaches size, e.g. 3 of
 * 3, it throws NoSuchElementException. remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class CollectionIteratorBase implements Iterator {
    @Override
    public final Object next() {
        CollectionIterator collectionIterator = (CollectionIterator) this;
        int i = collectionIterator.index;
        if (i >= collectionIterator.size) {
            throw new NoSuchElementException();
        }
        collectionIterator.index = i + 1;
        return collectionIterator.collection.get(i);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
