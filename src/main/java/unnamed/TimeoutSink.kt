/*
 * Adapts two kinds of output to the Sink interface, picked by the constructor and recorded in
 * kind. One kind wraps another sink and runs its write, flush and close inside an AsyncTimeout's
 * enter and exit. The other feeds a raw OutputStream from the Buffer one segment at a time,
 * checking a Timeout before each segment. The meaning of primary and secondary depends on kind, so
 * every method branches on it before casting.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream

class TimeoutSink : Sink {

    /**
     * 0: [secondary] is a sink guarded by the async timeout in [primary].
     * 1: [primary] is an output stream, [secondary] its timeout.
     */
    @JvmField
    val kind: Int

    @JvmField
    val primary: Any

    @JvmField
    val secondary: Any

    constructor(timeout: WatchdogTimeout, sink: TimeoutSink) {
        kind = 0
        primary = timeout
        secondary = sink
    }

    constructor(out: OutputStream, timeout: Timeout) {
        kind = 1
        primary = out
        secondary = timeout
    }

    override fun timeout(): Timeout {
        return when (kind) {
            0 -> primary as AsyncTimeout
            else -> secondary as Timeout
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        var remaining = byteCount
        when (kind) {
            0 -> {
                // Checks byteCount against the buffer size before any bytes move.
                checkOffsetAndCount(source.size, 0L, remaining)
                while (remaining > 0L) {
                    var head = source.head!!
                    var toWrite = 0L
                    // Gather whole segments until at least 64 KiB, or the rest of byteCount.
                    while (toWrite < 65536L) {
                        toWrite += (head.limit - head.pos).toLong()
                        if (toWrite < remaining) {
                            head = head.next!!
                        } else {
                            toWrite = remaining
                            break
                        }
                    }

                    val timeout = primary as AsyncTimeout
                    val sink = secondary as Sink
                    // Each path out calls exit, so the watchdog is disarmed. A write that returns
                    // normally after the deadline still throws a timeout exception, with no cause.
                    timeout.enter()
                    try {
                        try {
                            sink.write(source, toWrite)
                        } catch (e: IOException) {
                            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
                        }
                    } catch (e: Throwable) {
                        timeout.exit()
                        throw e
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null)
                    }
                    remaining -= toWrite
                }
            }
            else -> {
                checkOffsetAndCount(source.size, 0L, remaining)
                while (remaining > 0L) {
                    (secondary as Timeout).throwIfReached()
                    val head = source.head!!
                    // Copies at most one segment per pass. For example, 10000 bytes remaining with
                    // 8192 in the head gives 8192, then 1808 on the next pass.
                    val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()

                    (primary as OutputStream).write(head.data, head.pos, toCopy)

                    // Advancing pos and shrinking size keep the buffer in step with the bytes
                    // already sent to the stream.
                    head.pos += toCopy
                    remaining -= toCopy
                    source.size -= toCopy

                    // A drained segment is unlinked from the buffer and returned to the pool.
                    if (head.pos == head.limit) {
                        source.head = head.pop()
                        SegmentPool.recycle(head)
                    }
                }
            }
        }
    }

    /**
     * Kind 0 closes the wrapped sink under the same enter and exit handling as write. Kind 1
     * closes the stream with no timeout check.
     */
    override fun close() {
        when (kind) {
            0 -> {
                val timeout = primary as AsyncTimeout
                val sink = secondary as Sink
                timeout.enter()
                try {
                    try {
                        sink.close()
                    } catch (e: IOException) {
                        throw if (timeout.exit()) timeout.newTimeoutException(e) else e
                    }
                } catch (e: Throwable) {
                    timeout.exit()
                    throw e
                }
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null)
                }
            }
            else -> (primary as OutputStream).close()
        }
    }

    /**
     * Follows the same pattern as close: the timeout guards only the wrapped sink, and the stream
     * is flushed directly.
     */
    override fun flush() {
        when (kind) {
            0 -> {
                val timeout = primary as AsyncTimeout
                val sink = secondary as Sink
                timeout.enter()
                try {
                    try {
                        sink.flush()
                    } catch (e: IOException) {
                        throw if (timeout.exit()) timeout.newTimeoutException(e) else e
                    }
                } catch (e: Throwable) {
                    timeout.exit()
                    throw e
                }
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null)
                }
            }
            else -> (primary as OutputStream).flush()
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "AsyncTimeout.sink($secondary)"
            else -> "sink($primary)"
        }
    }
}
