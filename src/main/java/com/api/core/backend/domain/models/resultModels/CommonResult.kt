/*
 * Wraps outcomes in the sealed CommonResult, whose ResultOk carries a result and whose ResultError
 * carries a failure. It adds helpers that unwrap a result, keep only successes in a flow, and
 * rerun a call with growing delays until it succeeds or hits a limit.
 */
package com.api.core.backend.domain.models.resultModels

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.time.Duration

sealed class CommonResult<out T>()

fun <T : Any> CommonResult<T>.getOkOrNull() = (this as? ResultOk<T>)?.result
fun <T : Any> CommonResult<T>.getOkOrThrow() = getOkOrNull()
    ?: throw IllegalStateException("No result as this is ResultError")

/** [getOkOrThrow] of [result] called as a function (fetchTimeSync's form); no result at all throws too. */
@JvmName("getOkOrThrowOf")
fun <T : Any> getOkOrThrow(result: CommonResult<T>?): T =
    (result ?: throw IllegalStateException("No result")).getOkOrThrow()

fun <T : Any> Flow<CommonResult<T>>.okFilter() = filterIsInstance<ResultOk<T>>()

/**
 * Giving up returns a new OurServerError, not the last error. With a 1s start, an 8s cap and the
 * default doubling, it calls at 0, 1, 3 and 7 seconds plus call time, then stops because the delay
 * has reached 8s.
 */
suspend fun <T> repeatWithChangingDelay(
    initialDelay: Duration,
    maxDelay: Duration,
    timeout: Duration,
    maxAttempts: Int,
    block: (attemptNumber: Int) -> CommonResult<T>,
    shouldRetry: ((result: ResultError) -> Boolean) = { false },
    nextDelay: (Duration) -> Duration = { it * 2 },
): CommonResult<T> {
    val startTimestamp = System.currentTimeMillis()
    var attemptNumber = 0
    var delay = initialDelay
    var lastResult = block(attemptNumber++)
    // Stops on success, or on an error that shouldRetry accepts as final
    while (!(lastResult is ResultOk || lastResult is ResultError && shouldRetry(lastResult))) {
        if (delay >= maxDelay || attemptNumber == maxAttempts) {
            return ResultError(CommonError.OurServerError())
        }
        if (System.currentTimeMillis() - startTimestamp > timeout.inWholeMilliseconds) {
            return ResultError(CommonError.OurServerError())
        }
        delay(delay)
        delay = nextDelay(delay)
        lastResult = block(attemptNumber++)
    }
    return lastResult
}
