/*
 * Exposes a cached snapshot as an okhttp ResponseBody: the content is read from the snapshot's
 * second source, while the media type and length are parsed on each call from the optional strings
 * given to the constructor.
 */
package unnamed

import okio.BufferedSource
import okhttp3.MediaType as MediaType2
import okhttp3.ResponseBody

class CacheSnapshotEntry(
    val snapshot: CacheSnapshot,
    val appIsActiveOneXString: String?,
    contentLength: String?
) : ResponseBody() {

    override val lazyValue: BufferedSource
    val contentLength: String?

    init {
        this.contentLength = contentLength
        val source = snapshot.sources[1]
        // Built once in init, so every read of lazyValue shares this one buffered source.
        this.lazyValue = SourceLambda(source, this).buffer()
    }

    override fun parseDate(): MediaType2? {
        // A missing type string gives null; the catch also turns an IllegalArgumentException into
        // null.
        val contentLength = this.appIsActiveOneXString ?: return null
        return try {
            contentLength.toMediaTypeOrNull()
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    // -1 when the length is missing or not a number.
    override fun toLong(): Long {
        val contentLengthString = this.contentLength ?: return -1L
        return try {
            contentLengthString.toLong()
        } catch (_: NumberFormatException) {
            -1L
        }
    }
}
