package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk

/** The next step of an ok result: [block] turns its value into the result; an error passes through. */
inline fun <T : Any, R : Any> CommonResult<T>.onOk(block: (T) -> CommonResult<R>): CommonResult<R> =
    when (this) {
        is ResultOk -> block(result)
        is ResultError -> this
    }

/** The result as the type it was built with (the repositories' results stated as their declared types). */
fun <T> CommonResult<T>.withTypes(): CommonResult<T> = this

/**
 * Runs a server call and wraps what it returns in ResultOk, its failure as the error result (as
 * [executeWrapped] does); a call that itself returns a result comes back wrapped, for the caller
 * to unwrap.
 */
suspend inline fun <T : Any> RequestApi.executeRequest(apiCall: suspend () -> T): CommonResult<T> =
    executeWrapped(apiCall)
