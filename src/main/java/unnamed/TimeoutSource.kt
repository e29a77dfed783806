/*
 * Copies every byte read from a delegate source into a cache sink. End of input closes the sink,
 * while a read error, or a close that can't discard the rest, aborts the cache request; the closed
 * flag lets only one of these run.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.BufferedSource
import okio.Buffer

class TimeoutSource(
    private val delegate: BufferedSource,
    private val cacheRequest: CacheRequestImpl,
    private val cacheSink: BufferedSink,
) : Source2 {
  private var closed: Boolean = false

  override fun read(sink: Buffer, byteCount: Long): Long {
    val bytesRead: Long
    try {
      bytesRead = delegate.read(sink, byteCount)
    } catch (e: IOException) {
      if (!closed) {
        closed = true
        cacheRequest.abort()
      }
      throw e
    }
    if (bytesRead == -1L) {
      if (!closed) {
        closed = true
        cacheSink.close()
      }
      return -1
    }
    // The new bytes sit at the end of sink: if sink holds 100 bytes after a read of 30, offsets 70
    // to 99 are copied.
    sink.copyTo(
        cacheSink.buffer,
        sink.size - bytesRead,
        bytesRead,
    )
    cacheSink.emitCompleteSegments()
    return bytesRead
  }

  @Throws(IOException::class)
  override fun close() {
    if (!closed &&
        !discard(
            TimeUnit.MILLISECONDS,
        )
    ) {
      closed = true
      cacheRequest.abort()
    }
    delegate.close()
  }

  override fun timeout(): Timeout = delegate.timeout()
}
