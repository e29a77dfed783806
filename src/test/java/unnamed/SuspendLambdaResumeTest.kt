package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.suspendCoroutine

/**
 * The hand-written suspend lambdas run on SuspendLambda's loop: a lambda hands itself as the
 * continuation to a suspend call, as the compiled state machines do (`call(args, this)`), and when
 * that call finishes elsewhere it goes on on its own dispatcher and hands its value to its
 * completion.
 */
class SuspendLambdaResumeTest {

    @Test
    fun lambdaResumedFromAnotherThreadGoesOnOnItsDispatcherAndCompletes() = runBlocking {
        val loopThread = Thread.currentThread()
        var workThread: Thread? = null
        var finishedOn: Thread? = null
        val value = suspendCoroutine<Any?> { caller ->
            val completion = object : Continuation<Any?> {
                override val context: CoroutineContext get() = caller.context
                override fun resumeWith(result: Result<Any?>) {
                    finishedOn = Thread.currentThread()
                    caller.resumeWith(result)
                }
            }
            // The first commit's `{ flag -> flag }` predicate, built as invoke() builds it.
            val lambda = FlagSuspendLambda(null).create(true, completion)
            // kotlinx's withContext, called with the lambda as its continuation.
            val withContextRef: suspend (CoroutineContext, suspend CoroutineScope.() -> Unit) -> Unit = ::withContext
            @Suppress("UNCHECKED_CAST")
            val withContextCall = withContextRef as Function3<CoroutineContext, suspend CoroutineScope.() -> Unit, Continuation<*>, Any?>
            val started = withContextCall(Dispatchers.IO, { delay(20); workThread = Thread.currentThread() }, lambda)
            assertSame(COROUTINE_SUSPENDED, started)
        }
        assertEquals(true, value)
        assertNotEquals(loopThread, workThread)
        assertEquals(loopThread, finishedOn)
    }
}
