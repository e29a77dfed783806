/*
 * Decorates a RequestBody: type and length come from the delegate, and writeTo passes the
 * delegate's bytes through a CountingSink wrapped by ScopeProvider.buffer.
 */
package unnamed

import okio.BufferedSink
import okio.Sink
import okio.Buffer

import java.io.IOException
import okhttp3.MediaType as MediaType2

/**
 * Wraps a request body and reports the running count of bytes written to the sink.
 */
internal class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgressUpdate: (Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType2? = delegate.contentType()

    @Throws(IOException::class)
    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val countingSink = CountingSink(sink, onProgressUpdate)
        val bufferedSink = ScopeProvider.buffer(countingSink)

        delegate.writeTo(bufferedSink)
        // Flushing pushes bytes still held in bufferedSink through the counting sink before
        // writeTo returns.
        bufferedSink.flush()
    }

    inner class CountingSink(
        delegate: Sink,
        private val onProgressUpdate: (Long) -> Unit,
    ) : ForwardingSink(delegate) {

        /**
         * Each writeTo creates a new CountingSink, so the total restarts at zero per write.
         */
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            onProgressUpdate(bytesWritten)
        }
    }
}
