/*
 * Walks a SerialDescriptor's elements from first to last, returning each element's descriptor when
 * kind is 0 and its name for any other kind. One countdown index, set in the constructor, drives
 * both hasNext and next.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

// Read-only iterator over the elements of a source; kind selects which per-index accessor is used.

public final class IndexedIterator implements Iterator, ClosedRangeContract {
    public final int kind;
    public final SerialDescriptor source;
    /**
     * Counts the elements not yet returned; it starts at the element count and reaches 0 when
     * iteration ends.
     */
    public int index;

    public IndexedIterator(SerialDescriptor source, int kind) {
        this.kind = kind;
        // Both branches do the same thing, so kind does not affect construction.
        if (kind != 1) {
            this.source = source;
            this.index = source.getElementsCount();
        } else {
            this.source = source;
            this.index = source.getElementsCount();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
            default: {
                int remaining = this.index;
                boolean has = remaining > 0;
                return has;
            }
            case 1: {
                int remaining = this.index;
                boolean has = remaining > 0;
                return has;
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                SerialDescriptor body = this.source;
                // Turns the countdown into a forward position and then decrements it: with 3
                // elements, index values 3, 2 and 1 yield positions 0, 1 and 2.
                int position = body.getElementsCount() - this.index--;
                return body.getElementDescriptor(position);
            }
            default: {
                SerialDescriptor body = this.source;
                int position = body.getElementsCount() - this.index--;
                return body.getElementName(position);
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
