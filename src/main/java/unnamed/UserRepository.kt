package unnamed

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.domain.models.responseModels.CommonBalances
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.requestModels.CommonConversionDataRequest
import com.api.core.backend.repositories.user.models.common.CommonConversionDataResponse
import com.api.core.backend.repositories.user.models.common.CommonAccountActivationRequest
import com.api.core.backend.repositories.user.models.common.CommonAddUserRequest
import com.api.core.backend.repositories.user.models.common.CommonChangeUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonDuoAuthSendSmsRequest
import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import com.api.core.backend.repositories.user.models.common.CommonGetUserDataRequest
import com.api.core.backend.repositories.user.models.common.CommonLoginOAuthRequest
import com.api.core.backend.repositories.user.models.common.CommonLoginRequest
import com.api.core.backend.repositories.user.models.common.CommonRegisterOAuthRequest
import com.api.core.backend.repositories.user.models.common.CommonRegisterRequest
import com.api.core.backend.repositories.user.models.common.CommonToken
import kotlinx.coroutines.flow.Flow

/**
 * The user's account on the trading servers: registration, login (password, OAuth, Duo/SMS),
 * profile and balances (implemented by BaseUserRepository and UserRepository2).
 */
interface UserRepository {
    /** The user data source the repository's calls go through (the demo reset's socket). */
    val dataSourceRepository: BaseHttpUseCase

    suspend fun register(request: CommonRegisterRequest): CommonResult<CommonToken>
    suspend fun login(request: CommonLoginRequest): CommonResult<CommonToken>
    suspend fun registerOAuth(request: CommonRegisterOAuthRequest): CommonResult<*>
    suspend fun loginOAuth(request: CommonLoginOAuthRequest): CommonResult<*>
    suspend fun sendSmsAuth(request: CommonDuoAuthSendSmsRequest): CommonResult<CommonToken>
    suspend fun loginWithDuo(request: CommonDuoAuthLoginRequest): CommonResult<CommonToken>
    suspend fun forgotPassword(request: CommonForgotPasswordRequest): CommonResult<*>
    suspend fun addUser(request: CommonAddUserRequest): CommonResult<*>
    suspend fun activateAccount(request: CommonAccountActivationRequest): CommonResult<*>
    suspend fun changeUserData(request: CommonChangeUserDataRequest): CommonResult<*>
    suspend fun getUserData(request: CommonGetUserDataRequest): CommonResult<*>
    suspend fun getProfile(): CommonResult<*>
    suspend fun getAvatar(): CommonResult<*>
    suspend fun getBalances(): CommonResult<CommonBalances>

    /**
     * Applies the coupon [code] for the user [userId] on our server (`POST /v2/coupon`, the coupon
     * store's request, CouponViewModel): an unknown, expired or already used code is an error.
     */
    suspend fun saveRequestsApi(code: String, userId: Long): CommonResult<*>

    /** The socket's deposit-completed messages, each as a deposit result. */
    suspend fun depositCompleted(): Flow<ResultDeposit>

    /** The balance changes the user data source subscribes to, each as a deposit result (a deposit shows as one). */
    suspend fun awaitDepositCompleted(): Flow<ResultDeposit>

    /** The install's attribution data the platform holds for the device (AppsFlyerConversionFetcher). */
    suspend fun getCommonConversionData(request: CommonConversionDataRequest): CommonResult<CommonConversionDataResponse>
}
