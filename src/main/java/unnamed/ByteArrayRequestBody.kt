/*
 * Sends byteCount bytes of a byte array, starting at offset, as an HTTP request body, and reports
 * that count as the content length.
 */
package unnamed

import okio.BufferedSink

import okhttp3.MediaType as MediaType2

// class: ByteArrayRequestBody
class ByteArrayRequestBody(
    private val contentType: MediaType2,
    private val content: ByteArray,
    private val byteCount: Int,
    private val offset: Int
) : RequestBody() {

    override fun contentType(): MediaType2 = contentType

    override fun contentLength(): Long = byteCount.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(content, offset, byteCount)
    }
}
