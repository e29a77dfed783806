/*
 * A mutable map entry owned by a SortedEntryMap and ordered by key alone. equals and hashCode
 * follow the Map.Entry contract: key and value must both match with nulls handled, and the hash is
 * key hash XOR value hash. setValue asks the owning map to checkMutable before replacing the
 * value.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SortedEntryMap sortedEntryMap, Comparable comparable, Object obj) {
        this.owner = sortedEntryMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Throws ClassCastException if obj is not a SortedMapEntry, and NullPointerException if
        // this key is null.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        boolean equals2;
        if (obj == this) {
            return true;
        }
        // Any Map.Entry implementation can compare equal, not just SortedMapEntry, matching the
        // Map.Entry contract.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Comparable comparable = this.key;
        if (comparable == null) {
            equals = key == null;
        } else {
            equals = comparable.equals(key);
        }
        if (!equals) {
            return false;
        }
        Object obj2 = this.value;
        Object value = entry.getValue();
        if (obj2 == null) {
            equals2 = value == null;
        } else {
            equals2 = obj2.equals(value);
        }
        if (!equals2) {
            return false;
        }
        return true;
    }

    @Override
    public final Object setValue(Object obj) {
        int i = SortedEntryMap.initValue;
        SortedEntryMap sortedEntryMap = this.owner;
        // The check runs before the write, so if it throws, the old value stays in place.
        sortedEntryMap.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int i;
        Comparable comparable = this.key;
        int i2 = 0;
        if (comparable == null) {
            i = 0;
        } else {
            i = comparable.hashCode();
        }
        Object obj = this.value;
        if (obj != null) {
            i2 = obj.hashCode();
        }
        // Example: a null key with a value whose hash is 5 gives 0 ^ 5 = 5.
        return i ^ i2;
    }

    @Override
    public final String toString() {
        // Prints as key=value, for example a=1.
        return this.key + "=" + this.value;
    }
}
