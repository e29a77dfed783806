/*
 * Walks an IndexedMap2 by position and returns itself from next, so the iterator doubles as the
 * current Map.Entry. index is the current slot and end the last one, taken as size minus one at
 * construction; getPart with 0 yields the key and with 1 the value. validEntry turns on after next
 * and off after remove, and each entry method throws IllegalStateException while it is off.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class IndexedEntryIterator implements Iterator, java.util.Map.Entry {

    public final IndexedMap2 map;
    public boolean validEntry;
    public int end;
    public int index;

    public IndexedEntryIterator(final IndexedMap2 map) {
        this.map = map;
        validEntry = false;
        // For an empty map end is -1, so hasNext is false at once; with three entries end is 2 and
        // next yields indexes 0, 1, 2.
        end = map.size() - 1;
        index = -1;
    }

    @Override
    public final boolean equals(final Object object) {
        if (!validEntry) {
            throw new IllegalStateException(
                    "This container does not support retaining Map.Entry objects");
        }

        if (!(object instanceof Map.Entry)) {
            return false;
        }

        final Map.Entry e2 = (Map.Entry) object;
        Object key = e2.getKey();
        Object ownKey = map.getPart(index, 0);
        // Null-safe comparison of key, then value, so two null keys count as equal.
        if (key == ownKey || (key != null && key.equals(ownKey))) {
            Object value = e2.getValue();
            Object ownValue = map.getPart(index, 1);
            return value == ownValue || (value != null && value.equals(ownValue));
        }
        return false;
    }

    @Override
    public final Object getKey() {
        if (!validEntry) {
            throw new IllegalStateException(
                    "This container does not support retaining Map.Entry objects");
        }
        return map.getPart(index, 0);
    }

    @Override
    public final Object getValue() {
        if (!validEntry) {
            throw new IllegalStateException(
                    "This container does not support retaining Map.Entry objects");
        }
        return map.getPart(index, 1);
    }

    @Override
    public final int hashCode() {
        if (!validEntry) {
            throw new IllegalStateException(
                    "This container does not support retaining Map.Entry objects");
        }

        Object key = map.getPart(index, 0);
        Object value = map.getPart(index, 1);
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public final boolean hasNext() {
        return index < end;
    }

    @Override
    public final Object next() {
        if (index < end) {
            index++;
            validEntry = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (!validEntry) {
            throw new IllegalStateException();
        }
        map.removeAt(index);
        // Stepping both back keeps the remaining step count in line with the smaller map; with
        // index 1 and end 2, removal leaves index 0 and end 1.
        index--;
        end--;
        validEntry = false;
    }

    @Override
    public final Object setValue(final Object object) {
        if (!validEntry) {
            throw new IllegalStateException(
                    "This container does not support retaining Map.Entry objects");
        }
        return map.setValueAt(index, object);
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
