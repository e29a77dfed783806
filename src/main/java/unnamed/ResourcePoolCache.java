/*
 * Size-limited cache with two behaviours fixed by the constructor. Mode 0 (time constructor)
 * weighs Resource values by getSize and hands removed ones to a pool's recycle. Mode 1
 * (CacheConfig constructor, which passes 500 to SizedCache) counts every entry as 1 and returns
 * removed keys to the shared PooledResource.pool queue. trimToLevel shrinks either kind by level.
 */
package unnamed;

import java.util.ArrayDeque;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

public final class ResourcePoolCache extends SizedCache {

    public final int mode;
    /**
     * Set to the CacheConfig in mode 1; the mode 0 constructor leaves it null, yet mode 0 removal
     * casts it to PoolListener and PoolOwner.
     */
    public Object owner;

    public ResourcePoolCache(CacheConfig cacheConfig) {
        super(500L);
        this.mode = 1;
        this.owner = cacheConfig;
    }

    public ResourcePoolCache(long time) {
        super(time);
        this.mode = 0;
    }

    @Override
    public final int sizeOf(Object value) {
        int size;

        switch (this.mode) {
            case 0:
                Resource recycledIfEvicted = (Resource) value;
                if (recycledIfEvicted != null) {
                    size = recycledIfEvicted.getSize();
                } else {
                    // A null value still counts as 1.
                    size = 1;
                }
                return size;
            default:
                return 1;
        }
    }


    public final void trimToLevel(int level) {
        long maxSize;
        // Level 40 or more empties the cache; 20 to 39, or exactly 15, halves it, e.g. maxSize
        // 1000 becomes 500; any other level leaves it unchanged.
        if (level >= 40) {
            resize(0L);
        } else if (level >= 20 || level == 15) {
            synchronized (this) {
                // maxSize is read under the cache's lock, but resize runs after the lock is
                // released.
                maxSize = this.maxSize;
            }
            this.resize(maxSize / 2);
        }
    }

    @Override
    public final void entryRemoved(Object key, Object value) {
        Key cacheKey;
        Resource recycledIfEvicted;
        switch (this.mode) {
            case 0:
                cacheKey = (Key) key;
                recycledIfEvicted = (Resource) value;
                PoolListener pool = (PoolListener) this.owner;
                // Recycling is skipped when no owner is set or the value is null; recycle always
                // gets true as its second argument.
                if (pool != null && recycledIfEvicted != null) {
                    SizeStrategy sizeStrategy = ((PoolOwner) pool).pool;
                    boolean recyclable = true;

                    boolean isEvicted = recyclable;

                    sizeStrategy.recycle(recycledIfEvicted, isEvicted);
                }
                return;
            default:
                PooledResource pooledResource = (PooledResource) key;
                ArrayDeque arrayDeque = PooledResource.pool;
                // The queue is static and shared by all instances, so each offer locks on it.
                synchronized (arrayDeque) {
                    arrayDeque.offer(pooledResource);
                }
        }
    }

}
