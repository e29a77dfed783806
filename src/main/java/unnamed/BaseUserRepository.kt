/*
 * Implements the user operations of the app's repository by calling two data sources and turning
 * their replies into CommonResult values. Most methods run one call inside the executeWrapped,
 * executeSafely or executeRequest wrapper, map an ok reply with onOk, and adjust the result type
 * with withTypes. A login reply is checked for a session id. Without one, the reply's method picks
 * a DuoAuthLogin error, and the nested result is then unwrapped into a token. Fetching user data
 * also writes the short user and a database-presence flag into the shared AppDataRepository, while
 * the profile is fetched over a websocket instead.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.responseModels.CommonDuoAuthLoginResponse
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.user.models.common.CommonAccountActivationRequest
import com.api.core.backend.repositories.user.models.common.CommonAddUserRequest
import com.api.core.backend.domain.models.requestModels.CommonConversionDataRequest
import com.api.core.backend.repositories.user.models.common.CommonConversionDataResponse
import com.api.core.backend.repositories.user.models.common.CommonChangeUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonGetUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonLoginOAuthRequest
import com.api.core.backend.repositories.user.models.common.CommonLoginRequest
import com.api.core.backend.repositories.user.models.common.CommonRegisterOAuthRequest
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.core.backend.repositories.user.models.responses.CommonAvatarResponse
import com.api.core.backend.repositories.user.models.responses.CommonLoginResponse
import com.welmefen.core.backend.modelsRequest.GetProfileRequest

/**
 * The two data sources are used side by side. authorizationDataSource serves addUser,
 * saveRequestsApi, activateAccount, getCommonConversionData, login, loginOAuth, getUserData and
 * getAvatar, while registerOAuth, changeUserData and getProfile go through userDataSourceBase.
 */
abstract class BaseUserRepository(
    protected val userDataSourceBase: BaseHttpUseCase,
    protected val authorizationDataSource: AppContext,
    private val saveRequestsApi: SafeRequestsApi,
    private val appData: AppDataRepository
) : UserRepository, SafeRequestsApi by saveRequestsApi {
    /**
     * Returns the same instance as userDataSourceBase, so callers of the interface reach the data
     * source that getProfile casts.
     */
    override val dataSourceRepository: BaseHttpUseCase get() = userDataSourceBase

    /** The app's data (the loaded config, the user) as the deposit interactor reads it. */
    val app: AppDataRepository get() = appData

    /**
     * Runs the call in executeWrapped, maps an ok reply to the common default response, then
     * applies withTypes. saveRequestsApi, activateAccount and changeUserData follow the same
     * steps.
     */
    override suspend fun addUser(request: CommonAddUserRequest): CommonResult<*> {
        return executeWrapped {
            authorizationDataSource.addUser(
                request
            )
        }.onOk {
            ResultOk(
                it.toCommonDefaultResponse()
            )
        }.withTypes()
    }

    /**
     * Sends code and userId as a CouponRequest to applyCoupon on the data source's
     * ourSideHttpService.
     */
    override suspend fun saveRequestsApi(code: String, userId: Long): CommonResult<*> {
        return executeWrapped {
            authorizationDataSource.ourSideHttpService.applyCoupon(CouponRequest(code, userId))
        }.onOk {
            ResultOk(
                it.toCommonDefaultResponse()
            )
        }.withTypes()
    }

    override suspend fun activateAccount(request: CommonAccountActivationRequest): CommonResult<*> {
        return executeWrapped {
            authorizationDataSource.activateAccount(request)
        }.onOk {
            ResultOk(
                it.toCommonDefaultResponse()
            )
        }.withTypes()
    }

    /**
     * Returned exactly as the data source gives it, with no execute wrapper and no mapping.
     */
    override suspend fun getCommonConversionData(request: CommonConversionDataRequest): CommonResult<CommonConversionDataResponse> =
        authorizationDataSource.getCommonConversionData(request)

    /**
     * An ok reply with a non-empty ssid is kept. A null or empty ssid becomes a DuoAuthLogin error
     * picked by response.method, or a text error naming response.code. The onOk block wraps that
     * inner result in another ResultOk, which unwrapLoginToken opens. For example, a null ssid
     * with method "push" reaches the caller as ResultError(DuoAuthLogin(token, PUSH)).
     */
    override suspend fun login(request: CommonLoginRequest): CommonResult<CommonToken> {
        return executeSafely {
            authorizationDataSource.login(request)
        }
            .onOk {
                it.let { response ->
                    if (response.ssid.isNullOrEmpty()) {
                        // Matching is exact and case-sensitive. Both "Google Authenticator" and
                        // "google" give GOOGLE_AUTH, but "SMS" falls to the else branch and yields
                        // the text error.
                        when (response.method) {
                            "Google Authenticator", "google" -> duoAuthError(
                                response,
                                DuoAuthType.GOOGLE_AUTH
                            )
                            "messenger_fb" -> duoAuthError(
                                response,
                                DuoAuthType.FB_MESSENGER
                            )
                            "sms" -> duoAuthError(response, DuoAuthType.SMS)
                            "push" -> duoAuthError(response, DuoAuthType.PUSH)
                            "email" -> duoAuthError(response, DuoAuthType.EMAIL)
                            else -> textErrorResult("login, ssid is null. code: ${response.code}")
                        }
                    } else
                        ResultOk(response)
                }?.let { ResultOk(it) } ?: ResultError(CommonError.OtherError())
            }
            .withTypes().unwrapLoginToken()
    }

    /**
     * Builds the error from response.token and the chosen type. A null token is stored as an empty
     * string.
     */
    private fun duoAuthError(
        response: CommonLoginResponse,
        duoAuthType: DuoAuthType
    ) = ResultError(
        CommonError.DuoAuthLogin(
            CommonDuoAuthLoginResponse(
                token = response.token.orEmpty(),
                type = duoAuthType
            )
        )
    )

    // Turns an ok result wrapping a login result into the login token, passing errors through.
    private fun CommonResult<*>.unwrapLoginToken(): CommonResult<CommonToken> =
        when (this) {
            is ResultOk -> when (val inner = result as CommonResult<*>) {
                is ResultOk -> ResultOk((inner.result as CommonLoginResponse).toCommonToken())
                is ResultError -> ResultError(inner.error)
            }
            is ResultError -> ResultError(error)
        }

    /**
     * unwrapLoginToken casts the ok value to a CommonResult holding a CommonLoginResponse, so the
     * reply here must have that nested shape or the cast throws.
     */
    override suspend fun registerOAuth(request: CommonRegisterOAuthRequest): CommonResult<*> {
        return executeRequest {
            userDataSourceBase.registerOAuth(
                request
            )
        }.withTypes()
            .unwrapLoginToken()
    }

    override suspend fun changeUserData(request: CommonChangeUserDataRequest): CommonResult<*> {
        return executeWrapped {
            userDataSourceBase.changeUserData(request)
        }.onOk { ResultOk(it.toCommonDefaultResponse()) }.withTypes()
    }

    /**
     * Unlike login, the ok value is turned into a token directly, with no ssid check. withTypes
     * runs before the mapping, the reverse of the order in addUser.
     */
    override suspend fun loginOAuth(request: CommonLoginOAuthRequest): CommonResult<*> {
        return executeRequest {
            authorizationDataSource.loginOAuth(
                request
            )
        }.withTypes()
            .onOk { ResultOk(it.toCommonToken()) }
    }

    override suspend fun getUserData(request: CommonGetUserDataRequest) =
        executeWrapped {
            authorizationDataSource.getUserData(
                request
            )
        }.onOk {
            // A reply whose getUser() is null becomes OtherError even though the call itself
            // succeeded.
            it.getUser()?.let { shortUser ->
                ResultOk(shortUser)
            } ?: ResultError(CommonError.OtherError())
        }.withTypes().let {
            // An ok result stores the user and marks it present in the database. A
            // UserNotInDatabase error marks it absent, and any other error leaves both values
            // untouched. The result itself is returned unchanged.
            if (it is ResultOk) {
                appData.shortUser.value = it.result
                appData.isUserInDatabase.value = true
            } else if (it is ResultError && it.error is CommonError.UserNotInDatabase) {
                appData.isUserInDatabase.value = false
            }
            it
        }

    override suspend fun getProfile(): CommonResult<*> {
        // This call depends on the concrete UserDataSourceImpl for its socket manager and its
        // request ids. Any other BaseHttpUseCase makes this cast throw before the try below is
        // reached.
        val dataSource = userDataSourceBase as UserDataSourceImpl
        // Every call takes a new request id from the provider and sends an empty GetProfileRequest
        // through the data source's socket manager.
        val result: CommonResult<ProfileResult> = WebSocketManager.sendAndAwait<GetProfileRequest, ProfileResult>(
            dataSource.webSocketManager,
            "sendMessage",
            dataSource.webSocketRequestIdProvider.provideRequestId(),
            GetProfileRequest(),
            "profile"
        )
        // Without a user in an ok result the original error is returned.
        return try {
            (result.getOkOrNull()?.toCommon() as CommonUser?)?.let { ResultOk(it) }
        } catch (e: Exception) {
            // A failed cast of the ok value's user is reported as NotAuthenticated, whatever
            // the underlying cause.
            ResultError(CommonError.NotAuthenticated())
        } ?: result as ResultError
    }

    /**
     * As in loginOAuth, withTypes is applied first, and only an ok reply is then mapped to the
     * common avatar form.
     */
    override suspend fun getAvatar() = executeRequest {
        authorizationDataSource.getAvatarUrl()
    }.withTypes().onOk {
        ResultOk(it.toCommonAvatar())
    }
}

/** The user repository under the name its casts take (DepositInteractor, the OAuth code exchange). */
typealias UserRepositoryImpl = BaseUserRepository
