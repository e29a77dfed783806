/*
 * Holds an open cache edit whose sink 1 feeds the body writer; abort closes that sink and aborts
 * the editor.
 */
package unnamed

import java.io.IOException

public class CacheRequestImpl(
    public val cache: DiskCache,
    public val editor: DiskCacheEditor,
) : PlainMarker {
    public val body: EntrySink = editor.newSink(1)
    public val cacheOut: CacheBodySink = CacheBodySink(cache, this, body)
    public var done: Boolean = false

    public fun abort() {
        // Locking on the cache makes the done check-and-set atomic, so cleanup runs only once.
        synchronized(cache) {
            if (done) return
            done = true
        }
        body.closeQuietly()
        try {
            editor.abort()
        } catch (ignored: IOException) {
        }
    }
}
