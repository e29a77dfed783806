/*
 * Describes an HTTP request payload: its media type, its length in bytes and how it writes itself
 * to an okio sink. The companion builds bodies from a ByteString or from a slice of a byte array.
 */
package unnamed

import okio.BufferedSink
import okio.ByteString

import okhttp3.MediaType as MediaType2

abstract class RequestBody {

    companion object {

        @JvmStatic
        fun create(contentType: MediaType2?, content: ByteString): RequestBody = StreamRequestBody(contentType, content, 2)

        @JvmStatic
        @JvmOverloads
        fun create(contentType: MediaType2?, content: ByteArray, offset: Int = 0, byteCount: Int = content.size): RequestBody = object : RequestBody() {

            override fun contentType() = contentType

            override fun contentLength() = byteCount.toLong()

            override fun writeTo(sink: BufferedSink) {
                // Only the slice is written, matching contentLength: offset 2 and byteCount 3 on a
                // 10-byte array write bytes 2 to 4 and report length 3.
                sink.write(content, offset, byteCount)
            }

        }

    }

    abstract fun contentType(): MediaType2?

    abstract fun contentLength(): Long

    abstract fun writeTo(sink: BufferedSink)

    /**
     * Both flags default to false unless a subclass overrides them.
     */
    open fun isDuplex(): Boolean = false

    open fun isOneShot(): Boolean = false

}
