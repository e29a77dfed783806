/*
 * Counts references to each bitmap in a table keyed by its identity hash code, holding the bitmap
 * only weakly so it can still be collected. put raises an entry's count and release lowers it.
 * When a count reaches zero on an entry still marked mutable, release drops the entry, removes the
 * bitmap from the weak memory cache and hands it to the bitmap pool on the main thread. setPinned
 * sets that mutable flag, and the three synchronized entry points finish by calling
 * clearDeadReferences to prune entries whose bitmap was collected.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

class BitmapReferenceCounter(
    val weakMemoryCache: WeakMemoryCache,
    val bitmapPool: BitmapPool,
) : ReferenceCounter {
    val table = IntKeyMap<BitmapRef>()
    var putCount = 0

    fun findEntry(key: Int, referent: Bitmap): BitmapRef? {
        val ref = table.get(key, null)
        // Identity hash codes can collide, so an entry counts only if its weak reference points to
        // this exact object; a collision or a collected bitmap gives null.
        if (ref != null && ref.bitmap.get() === referent) {
            return ref
        }
        return null
    }

    @Synchronized
    override fun release(referent: Bitmap): Boolean {
        val key = System.identityHashCode(referent)
        val ref = findEntry(key, referent)
        var tombstone = false
        if (ref != null) {
            ref.generation--
            if (ref.generation <= 0 && ref.mutable) {
                tombstone = true
            }
            if (tombstone) {
                table.delete(key)
                weakMemoryCache.remove(referent)
                // Pooling is posted to the main looper instead of running while the lock is held.
                mainHandler.post { bitmapPool.putBitmap(referent) }
            }
            clearDeadReferences()
        }
        return tombstone
    }

    @Synchronized
    override fun put(referent: Bitmap) {
        val key = System.identityHashCode(referent)
        var ref = findEntry(key, referent)
        if (ref == null) {
            ref = BitmapRef(WeakReference(referent), false)
            table.put(key, ref)
        }
        ref.generation++
        clearDeadReferences()
    }

    // Once 50 calls have been counted, every call scans for entries whose bitmap was collected.
    fun clearDeadReferences() {
        if (putCount++ < 50) {
            return
        }
        val dead: MutableList<Int> = ArrayList()
        for (i in 0 until table.size()) {
            val entry = table.valueAt(i)
            if (entry.bitmap.get() == null) {
                dead.add(i)
            }
        }
        val size = dead.size
        for (i in 0 until size) {
            table.removeAt(dead[i])
        }
    }

    @Synchronized
    override fun setPinned(referent: Bitmap, pinned: Boolean) {
        val key = System.identityHashCode(referent)
        if (pinned) {
            val ref = findEntry(key, referent)
            if (ref == null) {
                table.put(key, BitmapRef(WeakReference(referent), true))
            }
        } else {
            var ref = findEntry(key, referent)
            if (ref == null) {
                ref = BitmapRef(WeakReference(referent), false)
                table.put(key, ref)
            }
            // Unpinning first creates an entry for an untracked bitmap, so release will not pool
            // it while this entry lasts.
            ref.mutable = false
        }
        clearDeadReferences()
    }

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
