/*
 * A fetcher that claims no source; if it is called anyway, it drains and closes the source and
 * returns one shared empty ColorDrawable result.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import coil.size.Size
import okio.BufferedSource

object ColorDrawableFetcher : Fetcher {
    private val placeholderResult = DecodeResult(ColorDrawable(), false)
    private val discardSink = NullSink()

    override fun handles(source: BufferedSource) = false

    override suspend fun fetch(pool: BitmapPool, source: BufferedSource, size: Size, options: Options): DecodeResult {
        // The bytes are read into a discarding sink, so the stream is fully consumed before use
        // closes it.
        @Suppress("BlockingMethodInNonBlockingContext")
        source.use { it.readAll(discardSink) }
        return placeholderResult
    }
}
