/*
 * Discards whatever is written by skipping those bytes in the source buffer; flush and close do
 * nothing.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

class SkippingSink : Sink {

    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {
        // No-op
    }

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {
        // No-op
    }
}
