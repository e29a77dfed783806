package unnamed

import java.io.IOException
import okio.Buffer
import unnamed.ForwardingTimeout
import okio.Source
import okio.Timeout

internal abstract class ClosingSource(
  val stream: Stream,
) : Source {
  var closed = false
  protected val timeout = ForwardingTimeout(stream.source.timeout())

  /**
   * On a read failure the failure is reported and the body is completed before the same exception
   * is rethrown.
   */
  override fun read(sink: Buffer, byteCount: Long): Long {
    return try {
      stream.source.read(sink, byteCount)
    } catch (e: IOException) {
      stream.errorHandler.reportFailure()
      completeResponseBody()
      throw e
    }
  }

  final override fun timeout(): Timeout = timeout

  // Moves the stream from state 5 to state 6; a stream already in state 6 is left as it is
  fun completeResponseBody() {
    // Any state other than 5 or 6 throws, so this must not be called before the body is readable.
    when (stream.state) {
      6 -> return
      5 -> stream.finish(timeout)
      else -> throw IllegalStateException("state: ${stream.state}")
    }
    stream.state = 6
  }
}
