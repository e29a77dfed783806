package unnamed

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.responseModels.DefaultResponse
import com.api.core.backend.repositories.user.models.common.CommonAccountActivationRequest
import com.api.core.backend.repositories.user.models.common.CommonAddUserRequest
import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import com.api.core.backend.repositories.user.models.common.CommonGetUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonLoginOAuthRequest
import com.api.core.backend.repositories.user.models.common.CommonRegisterRequest
import com.api.core.backend.repositories.user.models.requests.RegisterRequest
import com.api.core.backend.repositories.user.models.responses.CommonTokenResponse
import com.api.core.backend.repositories.user.models.requests.AccountActivationRequest
import com.api.core.backend.repositories.user.models.requests.AddUserRequest
import com.api.core.backend.repositories.user.models.requests.GetUserDataRequest
import com.api.core.backend.repositories.user.models.responses.CommonAvatarResponse
import com.api.core.backend.repositories.user.models.responses.CommonShortUserResponse
import com.welmefen.core.backend.modelsRequest.LoginOAuthRequestImpl
import com.api.core.backend.repositories.user.models.common.CommonLoginRequest
import com.api.core.backend.domain.models.requestModels.CommonConversionDataRequest
import com.api.core.backend.repositories.user.models.common.CommonConversionDataResponse
import com.api.core.backend.repositories.user.models.requests.DuoAuthSendSmsRequest
import com.api.core.backend.repositories.user.models.requests.RegisterOAuthRequest
import com.api.core.backend.repositories.user.models.responses.CommonForgotResponse
import com.api.core.backend.repositories.user.models.responses.CommonLoginResponse

/**
 * The authorization data source the user repositories hold (their authorizationDataSource): the
 * sign-in calls over the auth server's HTTP API ([userApiService]), and the user's calls to our
 * server BaseUserRepository makes through it ([ourSideHttpService]), each auth URL on the host of the
 * configured domain ([domainProvider]; the calls' bodies are loginWithCommon, duoAuthLoginCoroutine,
 * forgotPasswordLambda and registerOAuthUser). A failed call gives an error result, not an
 * exception (the request helpers, executeWrapped).
 */
class AppContext(
    val userApiService: UserApiService,
    val domainProvider: DomainProvider,
    safeRequestsApi: RequestApi,
    val ourSideHttpService: OurSideHttpService,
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

    /** Login with an OAuth access token (BaseUserRepository.loginOAuth); the reply carries the session. */
    suspend fun loginOAuth(request: CommonLoginOAuthRequest): CommonLoginResponse =
        userApiService.loginOAuth(
            "https://api.${domainProvider.getDomain()}/v3/users/login",
            LoginOAuthRequestImpl(request.token)
        )

    /** The signed-in user's avatar (`/api/v1/avatars/current` on the avatars host of the domain). */
    suspend fun getAvatarUrl(): CommonAvatarResponse =
        userApiService.getAvatar("https://avatars.${domainProvider.getDomain()}/api/v1/avatars/current")

    /** Adds the signed-in user to our server (`POST /v2/user`). */
    suspend fun addUser(request: CommonAddUserRequest): DefaultResponse =
        ourSideHttpService.addUser(
            AddUserRequest(request.userId, request.country, request.currency, request.email, request.isMobile)
        )

    /** Marks the user's account activated on our server (`POST /v2/user/activation`). */
    suspend fun activateAccount(request: CommonAccountActivationRequest): DefaultResponse =
        ourSideHttpService.activateAccount(AccountActivationRequest(request.userId))

    /** The user as our server knows them (`PUT /v2/user`); an unknown user is error 415. */
    suspend fun getUserData(request: CommonGetUserDataRequest): CommonShortUserResponse =
        ourSideHttpService.getUserData(
            GetUserDataRequest(request.userID, request.email, request.currency, request.country)
        )

    /** Registration on our server (`POST /v2/registration`, a mobile client); the reply carries the session token. */
    suspend fun register(request: CommonRegisterRequest): CommonResult<CommonTokenResponse> =
        executeWrapped {
            ourSideHttpService.register(
                RegisterRequest(
                    email = request.login,
                    password = request.password,
                    language = request.lang,
                    clientType = request.clientType,
                    subId = request.subId,
                    currencyCode = request.currency.orEmpty(),
                    affId = request.referId,
                    captcha = request.captcha,
                    afftrack = null,
                    trackToken = request.trackToken,
                    deviceId = request.deviceId,
                    countryId = request.countryId,
                )
            )
        }

    /**
     * The attribution the platform holds for the device (`POST /v3/conversion-data` on the api host
     * of the domain: an invented path, the first commit gives only the request and response models).
     */
    suspend fun getCommonConversionData(request: CommonConversionDataRequest): CommonResult<CommonConversionDataResponse> =
        executeWrapped {
            userApiService.getCommonConversionData(request, "https://api.${domainProvider.getDomain()}/v3/conversion-data")
        }
}
