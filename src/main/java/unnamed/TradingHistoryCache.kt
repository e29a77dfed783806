/*
 * Keeps lists in memory under a Long key and then an Int index, and runs every suspending read,
 * write and clear through one shared Mutex.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TradingHistoryCache {
    val cache = mutableMapOf<Long, MutableMap<Int, Any>>()
    val mutex = Mutex()

    /**
     * Takes no lock itself, so the suspend methods call it inside the mutex; a missing key gets an
     * empty bucket, so even a read adds one.
     */
    fun getOrCreateBucket(key: Long): MutableMap<Int, Any> {
        return cache.getOrPut(key) { mutableMapOf() }
    }

    suspend fun getCachedItem(key: Long, index: Int): Any? {
        mutex.withLock {
            return getOrCreateBucket(key)[index]
        }
    }

    suspend fun clearCache() {
        mutex.withLock {
            cache.clear()
        }
    }

    suspend fun cacheItem(key: Long, index: Int, serializableList: List<*>): Int {
        return mutex.withLock {
            getOrCreateBucket(key)[index] = serializableList
            Log.d("TRADING_HISTORY", "Added to cache, data hash: ${serializableList.hashCode()}; Data size: ${serializableList.size}")
        }
    }
}
