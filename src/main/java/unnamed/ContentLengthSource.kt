/*
 * Wraps a response body source and counts the bytes read against the declared length. It reports
 * the body's end to the exchange once, whether the source runs out, reaches the length, is closed
 * or fails.
 */
package unnamed

import java.io.IOException
import java.net.ProtocolException
import okio.Buffer

class ContentLengthSource constructor(
  val exchange: Exchange,
  delegate: Source2,
  val contentLength: Long
): ForwardingSource(delegate) {

  var bytesReceived = 0L
  var closed = false
  var failed = false
  var awaitingFirstRead = true

  init {
    if (contentLength == 0L) {
      complete(null)
    }
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    check(!closed) {
      "closed"
    }

    try {
      val read = delegate.read(sink, byteCount)

      if (awaitingFirstRead) {
        awaitingFirstRead = false
        exchange.eventListener.responseBodyStart(exchange.call)
      }

      if (read == -1L) {
        complete(null)
        return -1L
      }

      val newBytesReceived = bytesReceived + read

      // A length of -1 means unknown and is never enforced. With a length of 10, reads of 6 and
      // then 5 give 11 and throw, and the catch routes that exception through complete.
      if (contentLength != -1L && newBytesReceived > contentLength) {
        throw ProtocolException("expected $contentLength bytes but received $newBytesReceived")
      }

      bytesReceived = newBytesReceived

      if (newBytesReceived == contentLength) {
        complete(null)
      }

      return read
    } catch (e: IOException) {
      throw complete(e)
    }
  }

  override fun close() {
    if (closed) return
    closed = true
    try {
      super.close()
      complete(null)
    } catch (e: IOException) {
      throw complete(e)
    }
  }

  fun <E : IOException?> complete(e: E): E {
    // The failed flag lets bodyComplete run at most once; any later call just returns e unchanged.
    if (failed) return e
    failed = true

    if (e == null && awaitingFirstRead) {
      awaitingFirstRead = false
      exchange.eventListener.responseBodyStart(exchange.call)
    }

    return exchange.bodyComplete(true, false, e)
  }
}
