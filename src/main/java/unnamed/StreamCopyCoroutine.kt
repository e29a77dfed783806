package unnamed

import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import io.ktor.utils.io.ByteReadChannel as ByteReadContent

/**
 * Copies [input] chunk by chunk into both [sink] and [errorSink] until it is exhausted,
 * cancelling all three channels on failure and closing both destinations afterwards.
 */
suspend fun CoroutineScope.streamCopyCoroutine(
    input: ByteReadContent,
    sink: ByteWriteChannel,
    errorSink: ByteWriteChannel,
) {
    try {
        while (!input.isClosedForRead()) {
            // Reads at most 4096 bytes per pass, so a large input is copied in several rounds
            // rather than buffered whole.
            val packet = input.readAvailable(limit = 4096)
            // Both copies are awaited inside use, so the packet is released only after each
            // destination has received it.
            packet.use {
                listOf(
                    async { packet.copyTo(sink, flush = true) },
                    async { packet.copyTo(errorSink, flush = true) },
                ).awaitAll()
            }
        }
        // A closed input may carry a failure; rethrowing it routes that failure through the
        // cancellation below.
        input.closedCause()?.let { throw it }
    } catch (cause: Throwable) {
        input.cancel(cause)
        sink.cancel(cause)
        errorSink.cancel(cause)
    } finally {
        // Runs after success and after failure alike, so both destinations are always closed.
        sink.close()
        errorSink.close()
    }
}
