/*
 * Disposing removes this entry from the cache's slot table while holding the cache's lock.
 */
package unnamed

class CacheEntryDisposable(
    val cache: AppDataStore,
    val cacheIndex: Long,
    val key: Any?,
    val value: ContinuationHolder?
) : Disposable {

    override fun dispose() {
        synchronized(cache) {
            if (cacheIndex < cache.size) {
                return
            }
            val table = cache.table!!
            val i = cacheIndex.toInt()
            // The index is masked by table size minus one. The slot is emptied and the cache
            // compacted only if the slot still holds this entry.
            if (table[table.size - 1 and i] === this) {
                table[table.size - 1 and i] = EMPTY_SLOT
                cache.compact()
            }
        }
    }
}
