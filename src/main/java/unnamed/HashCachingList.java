/*
 * A SimpleArrayMap that memoizes hashCode and resets the cached value to zero in each overridden
 * mutator, so the next hashCode call recomputes it.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

public final class HashCachingList extends SimpleArrayMap {
    public int cachedHashCode;

    @Override
    public final Object setValueAt(int i, Object obj) {
        this.cachedHashCode = 0;
        return super.setValueAt(i, obj);
    }

    @Override
    public final void putAll(SimpleArrayMap map) {
        this.cachedHashCode = 0;
        super.putAll(map);
    }

    @Override
    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // Zero doubles as the not-cached marker, so a map whose real hash is 0 is recomputed on
        // every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final Object removeAt(int i) {
        this.cachedHashCode = 0;
        return super.removeAt(i);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.cachedHashCode = 0;
        return super.put(obj, obj2);
    }
}
