/*
 * Reads an HTTP header block line by line from an okio source up to the blank line, with one byte
 * budget shared across all lines.
 */
package unnamed

import java.io.EOFException
import okhttp3.Headers
import okhttp3.Headers.Builder as HeadersBuilder
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource

class HeadersReader(val source: BufferedSource) {

    var headerLimit: Long = 256L * 1024

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val headers = HeadersBuilder()
        while (true) {
            val line = source.readUtf8LineStrict(headerLimit)
            // Each line's length is subtracted, so a later strict read fails once the combined
            // headers exceed the budget.
            headerLimit -= line.length.toLong()
            if (line.length == 0) {
                break
            }
            addHeaderLenient(headers, line)
        }
        return headers.build()
    }
}
