/*
 * Bitmap memory cache built on a size-bounded strong cache, with bitmaps larger than the strong
 * limit handed to a weak cache instead. Every method locks on this instance, so reads, writes and
 * trims never interleave. trimMemory maps Android trim levels to clearing everything or halving
 * the strong cache.
 */
package unnamed

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import coil.memory.MemoryCache

internal class TwoLevelMemoryCache(
    private val weakMemoryCache: WeakMemoryCache,
    private val referenceCounter: ReferenceCounter,
    maxSize: Int
) : BitmapMemoryCacheListener {
    private val strongCache = StrongMemoryCache(this, maxSize)

    override fun get(key: MemoryCache.Key): CachedBitmap? = synchronized(this) {
        strongCache[key]
    }

    @Synchronized
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isCached: Boolean) {
        val size = bitmap.sizeOf()
        // Bitmaps larger than the whole strong cache are only kept weakly.
        if (size > strongCache.maxSize()) {
            // A bitmap goes to the weak cache only when the key had no strong entry to remove.
            if (strongCache.remove(key) == null) {
                weakMemoryCache.set(key, bitmap, isCached, size)
            }
            return
        }

        // Only bitmaps that stay strongly held get their reference count raised.
        referenceCounter.increment(bitmap)
        strongCache.put(key, BitmapResult(bitmap, isCached, size))
    }

    @Synchronized
    fun clear() {
        // Any entry size exceeds -1, so this evicts every strong entry.
        strongCache.trimToSize(-1)
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        when {
            level >= TRIM_MEMORY_BACKGROUND -> clear()
            // Levels from RUNNING_LOW up to, but not including, UI_HIDDEN halve the cache, e.g.
            // 1000 becomes 500; lower levels change nothing.
            level in TRIM_MEMORY_RUNNING_LOW until TRIM_MEMORY_UI_HIDDEN -> strongCache.trimToSize(strongCache.size() / 2)
        }
    }
}
