/*
 * Builds an application/x-www-form-urlencoded request body by joining already-encoded names and
 * values as name=value pairs separated by '&'. Both contentLength and writeTo run one routine,
 * which either measures the output in a scratch buffer or writes it to the sink.
 */
package unnamed

import java.util.ArrayList
import java.util.regex.Pattern
import okhttp3.MediaType as MediaType2
import okio.Buffer
import okhttp3.MediaType.Companion.toMediaType

/** A [RequestBody] for media types of "application/x-www-form-urlencoded". */
public class FormBody(
    encodedNames: ArrayList<String>,
    encodedValues: ArrayList<String>
) : RequestBody() {
    private val encodedNames = CharsetHelper.toImmutableList(encodedNames)
    private val encodedValues = CharsetHelper.toImmutableList(encodedValues)

    override fun contentType(): MediaType2 = CONTENT_TYPE

    override fun contentLength(): Long = writeOrCountBytes(null, true)

    override fun writeTo(sink: ByteSink) {
        writeOrCountBytes(sink, false)
    }

    private fun writeOrCountBytes(sink: ByteSink?, countBytes: Boolean): Long {
        var byteCount = 0L

        // When counting, the sink is ignored and may be null; when writing it must be non-null or
        // the !! throws.
        val buffer = if (countBytes) Buffer() else sink!!.buffer()

        // Values are read by the name's index, so encodedValues needs at least as many items as
        // encodedNames; names [a, b] and values [1, 2] give "a=1&b=2", 7 bytes, while empty lists
        // give 0.
        for (i in 0 until encodedNames.size) {
            if (i > 0) buffer.writeByte('&'.code)
            buffer.writeUtf8(encodedNames[i])
            buffer.writeByte('='.code)
            buffer.writeUtf8(encodedValues[i])
        }

        // When writing, byteCount stays 0, and writeTo ignores it.
        if (countBytes) {
            byteCount = buffer.size
            buffer.clear()
        }

        return byteCount
    }

    public companion object {
        private val contentTypePattern: Pattern = MediaType2.CONTENT_TYPE_PATTERN

        public val CONTENT_TYPE: MediaType2 = "application/x-www-form-urlencoded".toMediaType()
    }

}
