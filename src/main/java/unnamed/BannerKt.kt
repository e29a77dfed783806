package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The names some callers give to [LifecycleRunner]'s calls (androidx `repeatOnLifecycle`): the
 * block (a suspend lambda on the coroutine scope) runs each time the owner's lifecycle reaches the
 * state and is cancelled when it falls below it; the call returns when the lifecycle is destroyed.
 * The forms taking a continuation are the suspend call made from a hand-written state machine:
 * they return `COROUTINE_SUSPENDED` while the work goes on.
 */
object BannerKt {

    suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    @JvmName("repeatOnLifecycleFrom")
    fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(owner, state, block, continuation)

    fun runOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(owner, state, block, continuation)

    fun runWithLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(owner, state, block, continuation)

    fun runInState(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(owner, state, block, continuation)

    fun launchOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(owner, state, block, continuation)

    fun loadBanner(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(owner, state, block, continuation)

    fun repeatWhileInState(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(owner, state, block, continuation)

    suspend fun launchBanner(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    suspend fun runWithin(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    /** Runs [command] while [lifecycleOwner]'s lifecycle is at least [source]. */
    suspend fun runCommand(lifecycleOwner: LifecycleOwner, source: Lifecycle.State, command: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(lifecycleOwner, source, command)
}
