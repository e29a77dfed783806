/*
 * Matches cache entries whose referenced object has been cleared, meaning `reference.get()`
 * returns null.
 */
package unnamed

import java.util.function.Predicate

object ClearedReferencePredicate : Predicate<CacheEntry> {
    override fun test(cacheEntry: CacheEntry): Boolean {
        return cacheEntry.reference.get() == null
    }
}
