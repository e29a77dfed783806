package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk

/**
 * Runs [block] with the error result when this is a [ResultError]; returns this result either way,
 * so calls chain. Inline, so the block may suspend or return from the caller.
 */
inline fun <T> CommonResult<T>.onError(block: (ResultError) -> Unit): CommonResult<T> {
    if (this is ResultError) block(this)
    return this
}

/**
 * Runs [block] with the value when this is a [ResultOk]; returns this result either way, so calls
 * chain. Inline, so the block may suspend or return from the caller.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> CommonResult<T>.onSuccess(block: (T) -> Unit): CommonResult<T> {
    if (this is ResultOk<*>) block(result as T)
    return this
}
