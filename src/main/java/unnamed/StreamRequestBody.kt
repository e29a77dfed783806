/*
 * Adapts four kinds of payload to an OkHttp RequestBody: an InputStream, a lazily called factory
 * of a Ktor ByteReadChannel, an Okio ByteString, or another RequestBody. Each constructor fixes
 * kind, and contentType, contentLength and writeTo all switch on it. value holds the media type
 * except in kind 1, where it holds the declared length.
 */
package unnamed

import okio.BufferedSink
import okio.ByteString
import okio.source
import io.ktor.utils.io.jvm.javaio.toInputStream

import java.io.InputStream
import okhttp3.MediaType as MediaType2
import io.ktor.utils.io.ByteReadChannel as ByteReadContent

// kind selects the body source: 0 input stream, 1 lazily produced content, 2 bytes, other values a wrapped body
class StreamRequestBody : RequestBody {
    constructor(value: Long?, block: () -> Any?) : super() {
        this.kind = 1
        this.value = value
        this.source = block
    }

    constructor(value: MediaType2?, source: Any?, kind: Int) : super() {
        this.kind = kind
        this.value = value
        this.source = source
    }

    val kind: Int
    val value: Any?
    val source: Any?

    constructor(value: RequestBody, contentType: MediaType2?) : super() {
        this.kind = 3
        this.value = contentType
        this.source = value
    }

    override fun contentType(): MediaType2? = if (kind != 1) value as MediaType2? else null

    override fun contentLength(): Long = when (kind) {
        // For kind 1, a null length reports -1, which marks the length as unknown.
        1 -> value as Long? ?: -1L
        3 -> (source as RequestBody).contentLength()
        2 -> (source as ByteString).size.toLong()
        else -> -1L
    }

    override fun writeTo(sink: BufferedSink) {
        when (kind) {
            2 -> sink.write(source as ByteString)
            0 -> (source as InputStream).source().use { source ->
                sink.writeAll(source)
            }
            1 -> {
                // The factory is called on every writeTo, so each write reads newly produced
                // content.
                val factory = source as () -> ByteReadContent
                val content = factory()
                content.toInputStream().source().use { source ->
                    sink.writeAll(source)
                }
            }
            else -> (source as RequestBody).writeTo(sink)
        }
    }
}
