/*
 * Okio Timeout that passes every call on to another Timeout, so deadlines and timeouts live in the
 * delegate and not in this object's inherited state. Setters return the delegate's result rather
 * than this wrapper.
 */
package unnamed

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okio.Timeout

open class ForwardingTimeout(delegate: Timeout) : Timeout() {
    /**
     * Reassigning this sends all later calls to the new Timeout. Settings made on the old one are
     * not carried over.
     */
    var delegate: Timeout = delegate
        set(value) {
            field = value
        }

    override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        return delegate.timeout(timeout, unit)
    }

    override fun hasDeadline(): Boolean {
        return delegate.hasDeadline()
    }

    override fun clearTimeout(): Timeout {
        return delegate.clearTimeout()
    }

    override fun timeoutNanos(): Long {
        return delegate.timeoutNanos()
    }

    @Throws(InterruptedIOException::class)
    override fun throwIfReached() {
        delegate.throwIfReached()
    }

    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
        return delegate.deadlineNanoTime(deadlineNanoTime)
    }

    override fun clearDeadline(): Timeout {
        return delegate.clearDeadline()
    }

    override fun deadlineNanoTime(): Long {
        return delegate.deadlineNanoTime()
    }
}
