/*
 * Wraps filter, step and request factory in a UseCaseCoroutine and hands it to executeUseCase with
 * the given lifecycle owner and state.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

suspend fun fetchCandles(
    execute: LifecycleOwner,
    destroyResult: LifecycleState,
    filter: LimitBinding,
    step: ProfitLimitFragment,
    requestFactory: CacheKey
) {
    val mapper = UseCaseCoroutine(filter, step, null, requestFactory)
    executeUseCase(
        userChangeCoroutine = execute,
        taskExecutor = destroyResult,
        mapper = mapper
    )
}
