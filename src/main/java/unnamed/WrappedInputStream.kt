/*
 * Adapts three byte sources to java.io.InputStream, choosing behavior on each call with a when on
 * kind. Kind 0 forwards calls to a wrapped stream, kind 1 reads from an in-memory Buffer2, and
 * other kinds refill a RealBufferedSource's buffer in 8192-byte reads. Each method casts the fixed
 * source to the type implied by kind, so a mismatched pair fails with ClassCastException.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

/**
 * An [InputStream] over one of three sources, picked by [kind]: 0 forwards to another
 * [InputStream], 1 reads from a [Buffer2], anything else reads through a [RealBufferedSource].
 */
class WrappedInputStream : InputStream {

    constructor(delegate: InputStream) {
        this.kind = 0
        this.source = delegate
    }

    /**
     * Pair kind 1 with a Buffer2 and other values with a RealBufferedSource, since later calls
     * cast source accordingly.
     */
    constructor(resource: ReadableSource, kind: Int) {
        this.kind = kind
        this.source = resource
    }

    val source: Closeable

    val kind: Int

    /**
     * Kind 0 reports a fixed value without asking the delegate; the other kinds report bytes
     * already buffered, capped at Int.MAX_VALUE.
     */
    override fun available(): Int = when (kind) {
        0 -> 1073741824
        1 -> min((source as Buffer2).size, Int.MAX_VALUE.toLong()).toInt()
        else -> {
            val realSource = source as RealBufferedSource
            if (realSource.closed) throw IOException("closed")
            min(realSource.buffer.size, Int.MAX_VALUE.toLong()).toInt()
        }
    }

    override fun close() {
        when (kind) {
            0 -> (source as InputStream).close()
            // Closing a Buffer2-backed stream does nothing and leaves the buffer as it is.
            1 -> Unit
            else -> (source as RealBufferedSource).close()
        }
    }

    /**
     * Only kind 0 can mark; other kinds get InputStream's defaults, where mark does nothing,
     * markSupported is false and reset throws IOException.
     */
    override fun mark(readlimit: Int) {
        when (kind) {
            0 -> (source as InputStream).mark(readlimit)
            else -> super.mark(readlimit)
        }
    }

    override fun markSupported(): Boolean = when (kind) {
            0 -> (source as InputStream).markSupported()
            else -> super.markSupported()
        }

    override fun read(b: ByteArray): Int = when (kind) {
            0 -> (source as InputStream).read(b)
            else -> super.read(b)
        }

    override fun reset() {
        when (kind) {
            0 -> (source as InputStream).reset()
            else -> super.reset()
        }
    }

    /**
     * Other kinds skip by reading and discarding bytes through read(b, off, len).
     */
    override fun skip(n: Long): Long = when (kind) {
            0 -> (source as InputStream).skip(n)
            else -> super.skip(n)
        }

    /**
     * Kind 0 and any kind above 2 fall back to Object's identity string.
     */
    override fun toString(): String = when (kind) {
            1 -> "$source.inputStream()"
            2 -> "$source.inputStream()"
            else -> super.toString()
        }

    override fun read(b: ByteArray, off: Int, len: Int): Int = when (kind) {
            0 -> (source as InputStream).read(b, off, len)
            1 -> (source as Buffer2).read(b, off, len)
            else -> {
                val realSource = source as RealBufferedSource
                if (realSource.closed) throw IOException("closed")
                checkOffsetAndCount(b.size.toLong(), off.toLong(), len.toLong())
                val buffer = realSource.buffer
                // Only an empty buffer triggers a refill of up to 8192 bytes, and a -1 from the
                // source ends the stream. Otherwise the read is served from bytes already
                // buffered.
                if (buffer.size == 0L && realSource.source.read(buffer, 8192) == -1L) {
                    -1
                } else {
                    buffer.read(b, off, len)
                }
            }
        }

    override fun read(): Int = when (kind) {
            0 -> (source as InputStream).read()
            1 -> {
                val buffer = source as Buffer2
                if (buffer.size > 0L) {
                    // Masking with 255 maps the signed byte into 0..255, so byte -1 returns 255
                    // rather than looking like the -1 end-of-stream value.
                    255 and buffer.readByte().toInt()
                } else -1
            }
            else -> {
                val realSource = source as RealBufferedSource
                if (realSource.closed) throw IOException("closed")
                val buffer = realSource.buffer
                if (buffer.size == 0L && realSource.source.read(buffer, 8192) == -1L) {
                    -1
                } else {
                    255 and buffer.readByte().toInt()
                }
            }
        }
}
