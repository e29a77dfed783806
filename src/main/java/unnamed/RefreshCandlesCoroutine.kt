/*
 * Wraps filter and step in a ScopedSuspendLambda, with null between them, and runs it through
 * executeUseCase with the lifecycle owner and state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun refreshCandles(
    execute: LifecycleOwner,
    destroyResult: LifecycleState,
    filter: CacheKey,
    step: BaseHintFragment
) {
    val mapper = ScopedSuspendLambda(filter, null, step)
    executeUseCase(
        userChangeCoroutine = execute,
        taskExecutor = destroyResult,
        mapper = mapper
    )
}
