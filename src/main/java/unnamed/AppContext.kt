package unnamed

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import com.api.core.backend.repositories.user.models.common.CommonLoginRequest
import com.api.core.backend.repositories.user.models.requests.DuoAuthSendSmsRequest
import com.api.core.backend.repositories.user.models.requests.RegisterOAuthRequest
import com.api.core.backend.repositories.user.models.responses.CommonForgotResponse
import com.api.core.backend.repositories.user.models.responses.CommonLoginResponse

/**
 * The authorization data source the user repositories hold (their authorizationDataSource): the
 * sign-in calls over the auth server's HTTP API ([userApiService]), each URL on the host of the
 * configured domain ([domainProvider]; the calls' bodies are loginWithCommon, duoAuthLoginCoroutine,
 * forgotPasswordLambda and registerOAuthUser). A failed call gives an error result, not an
 * exception (the request helpers, executeWrapped).
 */
class AppContext(
    val userApiService: UserApiService,
    val domainProvider: DomainProvider,
    safeRequestsApi: RequestApi
) : TagInterface, RequestApi by safeRequestsApi {

    /** Password login; an empty ssid in the reply means a second factor is asked for (its token). */
    suspend fun login(request: CommonLoginRequest): CommonResult<CommonLoginResponse> =
        executeWrapped { loginWithCommon(request) }

    /** The second factor's code (with the login's token) checked; the reply carries the session. */
    suspend fun duoLogin(request: CommonDuoAuthLoginRequest): CommonResult<CommonLoginResponse> =
        executeWrapped { duoAuthLoginCoroutine(this, request) as CommonLoginResponse }

    /**
     * The second factor's code sent again by its method (for the login's token); the reply carries
     * the token the code is then checked with.
     */
    suspend fun sendSmsLogin(request: CommonDuoAuthLoginRequest): CommonResult<CommonForgotResponse> =
        executeWrapped {
            userApiService.sendDuoAuthSms(
                DuoAuthSendSmsRequest.fromCommon(request),
                "https://auth.${domainProvider.getDomain()}/api/v2/verify/2fa"
            )
        }

    /** Password recovery asked for an e-mail; the reply carries the token the code step takes. */
    suspend fun forgot(request: CommonForgotPasswordRequest): CommonResult<CommonForgotResponse> =
        executeWrapped { forgotPasswordLambda(request)() }

    /** The recovery's code checked on the same two-factor endpoint as a login's. */
    suspend fun forgotPasswordDuoLogin(request: CommonDuoAuthLoginRequest): CommonResult<CommonLoginResponse> =
        duoLogin(request)

    /** Registration with an OAuth identity token; the reply carries the new session. */
    suspend fun registerOAuth(request: RegisterOAuthRequest): CommonResult<CommonLoginResponse> =
        executeWrapped { registerOAuthUser(this, request) as CommonLoginResponse }
}
