/*
 * Wraps a ByteSourceChannel as a blocking InputStream. Byte reads go through a ByteStreamCoroutine
 * pipe tied to the parent job. Closing cancels the channel and the chunk reader, disposes the
 * pipe's handle and fails its pending continuation. Both read methods and close are synchronized
 * on the stream.
 */
package unnamed

import java.io.InputStream
import java.util.concurrent.CancellationException

/**
 * Адаптер [ByteSourceChannel] к интерфейсу [InputStream].
 */
internal class ChannelInputStream(private val channel: ByteSourceChannel, parent: ParentJob) : InputStream() {

    /**
     * This block is declared before the properties, so it runs first and throws
     * IllegalStateException before the reader or the pipe is created.
     */
    init {
        // Блокирующее чтение на этом диспетчере недопустимо
        check(DispatcherHolder.current() !== UnconfinedDispatcher) {
            "Using blocking primitives on this dispatcher is not allowed. " +
                    "Consider using async channel instead or use blocking primitives in withContext(Dispatchers.IO) instead."
        }
    }

    private val chunkReader = CoroutineContextHolder(parent)
    // блокирующий адаптер чтения из канала
    private val pipe = ByteStreamCoroutine(parent, this)
    private var buffer: ByteArray? = null

    @Synchronized
    override fun close() {
        super.close()
        ScopeProvider.cancelChannel(channel)
        if (!chunkReader.isCompleted) chunkReader.cancel()
        pipe.disposableHandle?.dispose()
        pipe.continuation.resumeWith(Result.failure(CancellationException("Stream closed")))
    }

    @Synchronized
    override fun read(): Int {
        // The one-byte buffer is allocated on the first call and reused afterwards.
        val b = buffer ?: ByteArray(1).also { buffer = it }
        val rc = pipe.read(b, 0, 1)
        return if (rc == -1) -1
        else {
            check(rc == 1) { "rc should be 1 or -1 but got $rc" }
            // Masking gives 0..255, so a byte of 0xFF returns 255 rather than -1, which marks end
            // of stream.
            b[0].toInt() and 0xFF
        }
    }

    @Synchronized
    override fun read(b: ByteArray?, off: Int, len: Int): Int = pipe.read(b!!, off, len)

    /**
     * This is not synchronized and returns the channel's count directly.
     */
    override fun available(): Int = channel.availableForRead
}
