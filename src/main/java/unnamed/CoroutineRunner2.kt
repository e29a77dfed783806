/*
 * Only forwards calls to LifecycleRunner and adds no logic of its own. The suspend forms all go to
 * runOnLifecycle, and the forms that take an explicit continuation go to runWhileInState. Each
 * method passes owner, state and block through unchanged. The many names give the same behaviour
 * to callers that refer to it differently.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Lifecycle-bound runners: each runs the block every time [LifecycleOwner] reaches the state and
 * cancels it when the lifecycle drops below (see [LifecycleRunner]).
 */
object CoroutineRunner2 {

    /**
     * This is a suspend call that returns whatever LifecycleRunner.runOnLifecycle returns,
     * unchanged.
     */
    suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    /**
     * Makes the same call as repeatOnLifecycle, with minState passed as the state argument.
     */
    suspend fun repeatWhileAtLeast(owner: LifecycleOwner, minState: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, minState, block)

    /**
     * This and the methods down to loadWithSourceAndSink are identical forwards to runOnLifecycle.
     * Changing one of them does not change the others.
     */
    suspend fun runEvent(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    suspend fun runLoad(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    suspend fun runInScope(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    suspend fun runCoroutine(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    suspend fun run(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    suspend fun loadWithSourceAndSink(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>) =
        LifecycleRunner.runOnLifecycle(owner, state, block)

    /** State-machine forms: return `COROUTINE_SUSPENDED` or the finished result. */
    @JvmStatic
    fun runWhileInState(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(owner, state, block, continuation)

    /**
     * Identical to runWhileInState. The continuation goes straight through, so the caller receives
     * COROUTINE_SUSPENDED or the finished result as LifecycleRunner gives it.
     */
    @JvmStatic
    fun runWith(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(owner, state, block, continuation)

    /**
     * Despite its name, this shows nothing itself. It forwards to runWhileInState exactly as
     * runWith does.
     */
    @JvmStatic
    fun showErrorHint(lifecycleOwner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, *, Any?>, continuation: Continuation<*>): Any? =
        LifecycleRunner.runWhileInState(lifecycleOwner, state, block, continuation)
}
