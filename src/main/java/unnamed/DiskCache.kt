/*
 * Wraps an LRU disk cache keyed by request URL and exposes removal, flushing and closing. Removal
 * runs under the cache object's own lock, so it does not interleave with other operations that
 * synchronize on it.
 */
package unnamed

import java.io.Closeable
import java.io.File
import java.io.Flushable
import java.io.IOException

class DiskCache constructor(directory: File, maxSize: Long) : Closeable, Flushable {

    @JvmField
    val cache: LruDiskCache = LruDiskCache(directory, maxSize, TaskRunners.DEFAULT)

    @Throws(IOException::class)
    fun remove(request: HttpRequest) {
        val cache = cache
        val key = CacheKeys.keyOf(request.url)
        // Initialization and the closed check run before any lookup; a key with no entry is
        // ignored.
        synchronized(cache) {
            cache.initialize()
            cache.checkNotClosed()
            LruDiskCache.validateKey(key)
            val entry = cache.entries[key] as CacheEntry?
            if (entry != null) {
                cache.removeEntry(entry)
                // Removing an entry may bring the cache back under its limit.
                if (cache.size <= cache.maxSize) {
                    cache.trimFailed = false
                }
            }
        }
    }

    @Synchronized
    fun syncJournal() {}

    override fun flush() {
        cache.flush()
    }

    override fun close() {
        cache.close()
    }
}
