package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import kotlinx.coroutines.delay

/**
 * As executeSafely, but a call that fails for want of a connection or by a time-out is made
 * again, a second later, up to [attempts] times in all; other results come back at once.
 */
suspend fun <T> RequestApi.executeWithRetry(
    attempts: Int = 3,
    apiCall: suspend () -> CommonResult<T>
): CommonResult<T> {
    var result = executeSafely(apiCall)
    repeat(attempts - 1) {
        val error = (result as? ResultError)?.error
        if (error !is CommonError.NotWebSocketConnection && error !is CommonError.TimeoutException) return result
        delay(RETRY_DELAY_MS)
        result = executeSafely(apiCall)
    }
    return result
}

private const val RETRY_DELAY_MS = 1000L
