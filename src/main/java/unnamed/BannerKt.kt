package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * androidx's `repeatOnLifecycle` for the callers that reach it as a static call: the block (a
 * two-argument suspend lambda on the coroutine scope) runs each time [LifecycleOwner]'s lifecycle
 * reaches the state and is cancelled when it falls below it; the call returns when the lifecycle
 * is destroyed. The forms taking a continuation are the suspend call made from a hand-written
 * state machine: they return the suspension marker while the work goes on.
 */
object BannerKt {

    suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>) {
        owner.repeatOnLifecycle(state) { runBlock(block, this) }
    }

    @JvmName("repeatOnLifecycleFrom")
    fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        resume(continuation) { repeatOnLifecycle(owner, state, block) }

    fun runOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        repeatOnLifecycle(owner, state, block, continuation)

    fun runWithLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        repeatOnLifecycle(owner, state, block, continuation)

    fun runInState(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        repeatOnLifecycle(owner, state, block, continuation)

    fun launchOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        repeatOnLifecycle(owner, state, block, continuation)

    fun loadBanner(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        repeatOnLifecycle(owner, state, block, continuation)

    fun repeatWhileInState(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        repeatOnLifecycle(owner, state, block, continuation)

    suspend fun launchBanner(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>) =
        repeatOnLifecycle(owner, state, block)

    suspend fun runWithin(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<*, *, *>) =
        repeatOnLifecycle(owner, state, block)

    /** Runs [command] (a suspend lambda on the scope) while [lifecycleOwner] is at least [source]. */
    suspend fun runCommand(lifecycleOwner: LifecycleOwner, source: Lifecycle.State, command: Function2<*, *, *>) =
        repeatOnLifecycle(lifecycleOwner, source, command)

    @Suppress("UNCHECKED_CAST")
    private suspend fun runBlock(block: Function2<*, *, *>, scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            (block as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, continuation)
        }

    @Suppress("UNCHECKED_CAST")
    private fun resume(continuation: Continuation<*>, work: suspend () -> Unit): Any? =
        work.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
