package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs a block each time a lifecycle reaches a state, cancelling it when the lifecycle drops
 * below that state (see [repeatOnLifecycle]); returns when the lifecycle is destroyed.
 * The block is a suspend lambda or a compiled suspend-lambda object. The forms taking a
 * continuation last are for callers that drive their own state machine: they return
 * `COROUTINE_SUSPENDED` or the finished result.
 */
object LifecycleRunner {

    @Suppress("UNCHECKED_CAST")
    internal fun asBlock(block: Function2<CoroutineScope, *, Any?>): suspend CoroutineScope.() -> Unit =
        block as suspend CoroutineScope.() -> Unit

    @Suppress("UNCHECKED_CAST")
    internal fun startOrReturn(continuation: Continuation<*>, body: suspend () -> Unit): Any? =
        body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    @JvmName("runOnLifecycleBlock")
    suspend fun runOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)

    suspend fun runOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        owner.repeatOnLifecycle(state, asBlock(block))

    suspend fun repeatInState(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        runOnLifecycle(owner, state, block)

    suspend fun runInState(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        runOnLifecycle(owner, state, block)

    @JvmStatic
    fun runWhileInState(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        startOrReturn(continuation) { runOnLifecycle(owner, state, block) }

    @JvmStatic
    fun execute(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        runWhileInState(owner, state, block, continuation)
}
