/*
 * Wraps a sink so that the first IOException from write, flush or close goes to onException
 * instead of being thrown; after that, writes discard their bytes and flush and close do nothing.
 */
package unnamed
import okio.Buffer
import okio.Sink

import java.io.IOException

internal class ExceptionCatchingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    private var hasErrorOccurred = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrorOccurred) {
            // The bytes are still consumed, so the caller's buffer advances just as it would after
            // a successful write.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrorOccurred = true
            onException(e)
        }
    }

    override fun flush() {
        if (hasErrorOccurred) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrorOccurred = true
            onException(e)
        }
    }

    override fun close() {
        if (hasErrorOccurred) return
        try {
            super.close()
        } catch (e: IOException) {
            hasErrorOccurred = true
            onException(e)
        }
    }
}
