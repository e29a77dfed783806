package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.HttpErrorResponse
import com.api.core.backend.domain.models.resultModels.PlatformErrorApi
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.StringCodeHttpErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welmefen.core.backend.abstractModels.http.platform_errors.EmailAlreadyRegistered
import com.welmefen.core.backend.abstractModels.http.platform_errors.EmailCannotBeUsed
import com.welmefen.core.backend.abstractModels.http.platform_errors.PlatformRestrictedCountry
import com.welmefen.core.backend.abstractModels.http.platform_errors.RestrictedCountry
import com.welmefen.core.backend.abstractModels.http.platform_errors.UserNotRegistered
import retrofit2.HttpException

/** A server call the request helpers (executeWithEmailCheck) run. */
typealias ApiRequest<T> = suspend () -> T

/** An HTTP error reply as Retrofit throws it. */
typealias ApiException = HttpException

/** The reply's HTTP status. */
val ApiException.code: Int get() = code()

/** [error] as a failed result. */
fun errorResult(error: CommonError): ResultError = ResultError(error)

/** A failed result that carries only [text]. */
fun textErrorResult(text: String): ResultError = ResultError(CommonError.OtherError(text))

/**
 * An HTTP error reply as the app's error: the our-side backend's numeric code (HttpErrorResponse
 * `{code, message}`), else the auth server's string code (StringCodeHttpErrorResponse) as its
 * platform error, else the HTTP status as an error of its own.
 */
fun exceptionErrorResult(e: ApiException): ResultError {
    val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
    val json = body?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
    if (json != null && json.isJsonObject) {
        val code = json.asJsonObject.get("code")
        if (code != null && code.isJsonPrimitive && code.asJsonPrimitive.isNumber) {
            val reply = gson.fromJson(json, HttpErrorResponse::class.java)
            return ResultError(CommonError.fromCode(reply.code ?: e.code, reply.message.orEmpty()))
        }
        if (code != null && code.isJsonPrimitive) {
            val reply = gson.fromJson(json, StringCodeHttpErrorResponse::class.java)
            val platformError = platformErrors.firstOrNull { it.message == reply.code }
            if (platformError != null) return ResultError(platformError.error)
            return ResultError(CommonError.fromCode(e.code, reply.message.orEmpty(), reply.code))
        }
    }
    return ResultError(CommonError.fromCode(e.code, e.message()))
}

private val gson = Gson()

/** The auth server's error codes the app knows, each with its error. */
private val platformErrors: List<PlatformErrorApi> = listOf(
    EmailAlreadyRegistered(),
    EmailCannotBeUsed(),
    PlatformRestrictedCountry(),
    RestrictedCountry(),
    UserNotRegistered(),
)
