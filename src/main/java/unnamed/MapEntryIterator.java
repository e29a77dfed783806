/*
 * Walks a sorted entry map in two stages: first the entries held in its entryList by index, then
 * the entries of its overflowEntries map through a lazily created iterator. One class serves three
 * map types, and every method switches on kind to cast the shared map field to the right one.
 * Callers follow the usual Iterator order of hasNext, then next, then at most one remove per next,
 * with position and canRemove carrying the state between those calls.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator
{
    public final AbstractMap map;

    // Iterates through the overflow structure for when the normal structure is full.
    public Iterator overflowIterator;
    /**
     * Index of the last entry returned from entryList. It starts at -1 so the first advance lands
     * on 0, and it keeps counting past the list size while overflow entries are served.
     */
    public int position;
    /**
     * Set by each nextEntry and cleared by remove, so a second remove without a new next throws.
     */
    public boolean canRemove;

    // Map type: 0 for SortedEntryMapA, 1 for SortedEntryMapB, any other value for SortedEntryMapC
    public int kind;

    public MapEntryIterator(final AbstractMap map, final int kind) {
        this.kind = kind;
        this.map = map;
        this.position = -1;
    }

    public MapEntryIterator(final SortedEntryMapC sortedEntryMap) {
        this.kind = 2;
        this.map = sortedEntryMap;
        this.position = -1;
    }

    public MapEntryIterator(final SortedEntryMapB sortedEntryMap) {
        this.kind = 1;
        this.map = sortedEntryMap;
        this.position = -1;
    }

    public MapEntryIterator(final SortedEntryMapA sortedEntryMap) {
        this.kind = 0;
        this.map = sortedEntryMap;
        this.position = -1;
    }

    // Obtains the next Entry
    public final Map.Entry nextEntry() {
        // Each branch first tries the list slot after position and falls back to the overflow
        // iterator once the list is used up. The default branch handles kind 2 and any other value
        // as SortedEntryMapC.
        switch (this.kind) {
        case 1:
            this.canRemove = true;
            if (++this.position < ((SortedEntryMapB) this.map).entryList.size())
                return (Map.Entry) ((SortedEntryMapB) this.map).entryList.get(this.position);
            else
                return (Map.Entry) getOverflowIterator().next();
        default:
            this.canRemove = true;
            if (++this.position < ((SortedEntryMapC) this.map).entryList.size())
                return (Map.Entry) ((SortedEntryMapC) this.map).entryList.get(this.position);
            else
                return (Map.Entry) getOverflowIterator().next();
        case 0:
            this.canRemove = true;
            if (++this.position < ((SortedEntryMapA) this.map).entryList.size())
                return (Map.Entry) ((SortedEntryMapA) this.map).entryList.get(this.position);
            else
                return (Map.Entry) getOverflowIterator().next();
        }
    }

    @Override
    public final boolean hasNext() {
        boolean hasNext = false;
        switch (this.kind) {
        case 1:
            hasNext = 1 + this.position < ((SortedEntryMapB) this.map).entryList.size();
            if (!hasNext)
                hasNext = !((SortedEntryMapB) this.map).overflowEntries.isEmpty() && getOverflowIterator().hasNext();
            break;
        default:
            hasNext = 1 + this.position < ((SortedEntryMapC) this.map).entryList.size();
            if (!hasNext)
                hasNext = getOverflowIterator().hasNext();
            break;
        case 0:
            hasNext = 1 + this.position < ((SortedEntryMapA) this.map).entryList.size();
            if (!hasNext)
                hasNext = !((SortedEntryMapA) this.map).overflowEntries.isEmpty() && getOverflowIterator().hasNext();
            break;
        }
        return hasNext;
    }

    @Override
    public final Object next() {
        // Every case and the fallthrough call nextEntry, which does its own switch on kind.
        switch (this.kind) {
        case 0:
            return nextEntry();
        case 1:
            return nextEntry();
        case 2:
            return nextEntry();
        }
        return this.nextEntry();
    }

    /**
     * The iterator is built once and cached, so later calls continue from where the overflow walk
     * stopped instead of restarting it.
     */
    public final Iterator getOverflowIterator() {
        switch (this.kind) {
        case 1:
            if (this.overflowIterator == null)
                this.overflowIterator = ((SortedEntryMapB) this.map).overflowEntries.entrySet().iterator();
            break;
        default:
            if (this.overflowIterator == null)
                this.overflowIterator = ((SortedEntryMapC) this.map).overflowEntries.entrySet().iterator();
            break;
        case 0:
            if (this.overflowIterator == null)
                this.overflowIterator = ((SortedEntryMapA) this.map).overflowEntries.entrySet().iterator();
            break;
        }
        return this.overflowIterator;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
        case 1:
            if (!this.canRemove)
                throw new IllegalStateException("remove() was called before next()");
            this.canRemove = false;
            ((SortedEntryMapB) this.map).checkMutable();
            // Removing list slot position shifts later entries down by one, so position is
            // decremented and the next advance reads the same index again. With a list of 3 and
            // position 1, removal leaves position 0, and the next call returns the entry that was
            // at index 2. Past the list, removal goes to the overflow iterator instead.
            if (this.position < ((SortedEntryMapB) this.map).entryList.size())
                ((SortedEntryMapB) this.map).removeArrayEntryAt(this.position--);
            else
                getOverflowIterator().remove();
            break;
        default:
            if (!this.canRemove)
                throw new IllegalStateException("remove() was called before next()");
            this.canRemove = false;
            ((SortedEntryMapC) this.map).checkMutable();
            if (this.position < ((SortedEntryMapC) this.map).entryList.size())
                ((SortedEntryMapC) this.map).removeArrayEntryAt(this.position--);
            else
                getOverflowIterator().remove();
            break;
        case 0:
            if (!this.canRemove)
                throw new IllegalStateException("remove() was called before next()");
            this.canRemove = false;
            ((SortedEntryMapA) this.map).checkMutable();
            if (this.position < ((SortedEntryMapA) this.map).entryList.size())
                ((SortedEntryMapA) this.map).removeArrayEntryAt(this.position--);
            else
                getOverflowIterator().remove();
            break;
        }
    }
}
