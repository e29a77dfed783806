/*
 * Wraps one okio Buffer, chosen by mode at construction, either in a raw-deflate DeflaterSink that
 * writes compressed data into the buffer or in an InflaterSource that inflates what it reads from
 * it; close shuts whichever wrapper was built.
 */
package unnamed

import java.io.Closeable
import java.util.zip.Deflater
import java.util.zip.Inflater
import okio.Buffer
import okio.DeflaterSink
import okio.InflaterSource
import okio.buffer

class ZlibCodec(
    val nowrap: Boolean,
    val mode: Int,
) : Closeable {
    /**
     * Typed Any because it holds the Deflater in one branch and the Inflater in the other.
     */
    val zlibStream: Any
    val buffer = Buffer()
    
    // Raw deflate data without a zlib header in both directions
    val stream: Closeable = if (mode != MODE_ZLIB) {
        val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        zlibStream = deflater
        DeflaterSink(
            sink = buffer,
            deflater = deflater,
        )
    } else {
        val inflater = Inflater(true)
        zlibStream = inflater
        InflaterSource(
            source = buffer.buffer(),
            inflater = inflater,
        )
    }
    
    override fun close() {
        when (mode) {
            MODE_CODEC -> (stream as DeflaterSink).close()
            else -> (stream as InflaterSource).close()
        }
    }
    
    companion object {
        private const val MODE_CODEC = 0
        private const val MODE_ZLIB = 1
    }
}
