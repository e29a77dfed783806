/*
 * Checks that cancelling the coroutine whose continuation InterruptibleSource holds ends a read
 * blocked in the wrapped source with InterruptedIOException. A latch marks the read's start, and a
 * second thread cancels only after that.
 */
package unnamed

import java.io.InterruptedIOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.Buffer
import okio.Source
import okio.Timeout
import org.junit.Assert.assertTrue
import org.junit.Test

/** The source a cancellable call reads through (InterruptibleSource): a cancel interrupts the thread blocked in its read. */
class InterruptibleSourceTest {

    @Test
    fun aCancelWhileTheReadBlocksEndsTheRead() {
        val reading = CountDownLatch(1)
        // A read that blocks until the thread is interrupted (or gives up after a few seconds).
        val blocking = object : Source {
            override fun read(sink: Buffer, byteCount: Long): Long {
                reading.countDown()
                try {
                    // This latch is never counted down, so only an interrupt ends the wait early;
                    // a three-second timeout returns -1 and fails the assertion.
                    CountDownLatch(1).await(3, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    throw InterruptedIOException()
                }
                return -1L
            }

            override fun timeout() = Timeout.NONE
            override fun close() {}
        }
        val call = CompletableDeferred<ContinuationHolder>()
        // The coroutine never resumes, so only the cancel ends it.
        val job = CoroutineScope(Dispatchers.Default).launch { suspendCancellableCoroutine<Any?> { call.complete(it) } }
        val source = InterruptibleSource(runBlocking { call.await() }, blocking)
        // Cancelling before the read starts would not hit the blocked read.
        thread { reading.await(); job.cancel() }

        val failure = runCatching { source.read(Buffer(), 1) }.exceptionOrNull()
        // Clears the interrupt flag left on the test thread.
        Thread.interrupted()
        assertTrue("$failure", failure is InterruptedIOException)
    }
}
