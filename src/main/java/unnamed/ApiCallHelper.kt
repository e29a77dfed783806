/*
 * Wraps suspending API calls so that exceptions come back as CommonResult errors instead of
 * reaching the caller. Each wrapper runs the call once inside try/catch and maps exception types
 * to error results through RequestApi helpers. executeWrapped and executeWithEmailCheck also wrap
 * the raw value in ResultOk.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend inline fun <T> RequestApi.executeSafely(
    apiCall: suspend () -> CommonResult<T>
): CommonResult<T> {
    // Catch order matters: the specific network and API exceptions come before Throwable, so a
    // timeout maps to TimeoutException instead of the text fallback.
    return try {
        apiCall()
    } catch (e: SocketTimeoutException) {
        errorResult(CommonError.TimeoutException())
    } catch (e: ConnectException) {
        errorResult(CommonError.NotWebSocketConnection())
    } catch (e: ApiException) {
        exceptionErrorResult(e)
    } catch (e: UnknownHostException) {
        errorResult(CommonError.NotWebSocketConnection())
    } catch (e: Throwable) {
        // Uses the class name when the exception has no message.
        textErrorResult(e.message ?: e::class.java.name)
    }
}

suspend inline fun <T : Any> RequestApi.executeWrapped(
    apiCall: suspend () -> T
): CommonResult<T> {
    return try {
        ResultOk(apiCall())
    } catch (e: ConnectException) {
        ResultError(CommonError.fromCode(CommonError.Codes.VPN.value))
    } catch (e: ApiException) {
        exceptionErrorResult(e)
    } catch (e: Throwable) {
        textErrorResult(e::class.java.simpleName)
    }
}

suspend fun <T : Any> RequestApi.executeWithEmailCheck(
    apiCall: ApiRequest<T>
): CommonResult<T> = try {

    // Only ApiException is caught here; any other exception propagates to the caller.
    ResultOk(apiCall.invoke())

} catch (error: ApiException) {
    // 404 означает, что такого email нет
    if (error.code == 404) ResultError(
        CommonError(
            code = CommonError.Codes.ErrorEmailNotExists.value,
            text = ""
        )
    ) else
        exceptionErrorResult(error)
}
