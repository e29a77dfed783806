/*
 * Runs the block, then wraps the response. Any status other than "success" becomes a ResultError,
 * and anything else becomes a ResultOk holding the response.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.HttpResponse
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk

suspend fun HttpResult(block: suspend () -> HttpResponse<*>): Any {
    val response = block.invoke()
    return if (response.status != "success")
        // A null code falls back to the unexpected-error value before the lookup.
        ResultError(CommonError.fromCode(response.code ?: CommonError.Codes.UnexpectedError.value))
    else ResultOk(response)
}
