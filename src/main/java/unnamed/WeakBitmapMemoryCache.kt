/*
 * Adapts a weak memory cache to the bitmap cache listener. Put forwards each bitmap with its
 * computed size, get always misses, and trim does nothing.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

class WeakBitmapMemoryCache(private val weakMemoryCache: WeakMemoryCache) : BitmapMemoryCacheListener {
    override fun get(key: MemoryCache.Key): CachedBitmap? {
        return null
    }
    override fun put(key: MemoryCache.Key, bitmap: Bitmap, isFromCache: Boolean) {
        weakMemoryCache.put(key, bitmap, isFromCache, bitmap.getBitmapSize())
    }
    override fun onTrimMemory(level: Int) {}
}
