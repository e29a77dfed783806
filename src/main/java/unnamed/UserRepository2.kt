/*
 * Wraps the user and authorization data sources behind the repository interface, turning their
 * results into common models for deposits, balances, SMS and duo logins, password recovery and
 * registration. Each call is standalone and shares no state beyond the injected sources.
 * Successful results are converted, errors are handed back unchanged, and a conversion that yields
 * null becomes a generic OtherError.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.CommonDuoAuthLoginRequest
import com.api.core.backend.domain.models.requestModels.DuoAuthType
import com.api.core.backend.domain.models.responseModels.CommonBalances
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.user.models.common.CommonDuoAuthSendSmsRequest
import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordRequest
import com.api.core.backend.repositories.user.models.common.CommonForgotPasswordResponse
import com.api.core.backend.repositories.user.models.common.CommonRegisterRequest
import com.api.core.backend.repositories.user.models.common.CommonToken
import com.api.core.backend.repositories.user.models.responses.CommonForgotResponse
import com.welmefen.core.backend.modelsRequest.GetBalancesRequest
import com.welmefen.core.backend.modelsResponse.ForgotPasswordResponse
import kotlinx.coroutines.flow.Flow

import java.util.Locale

/**
 * Calls go through the base-typed data sources and are cast to UserDataSourceImpl or AppContext; a
 * source of another type throws ClassCastException instead of returning a ResultError.
 */
class UserRepository2(
    val userDataSource: BaseHttpUseCase,
    authorizationDataSource: AppContext,
    saveRequestsApi: RequestApi,
    appData: TokenUseCoordinator,
) : BaseUserRepository(
    userDataSourceBase = userDataSource,
    authorizationDataSource = authorizationDataSource,
    saveRequestsApi = saveRequestsApi,
    appData = appData,
) {
    /**
     * Sends a "deposit-completed" request over the websocket, paired with the reply stream of the
     * same name, and maps what arrives to ResultDeposit.
     */
    override suspend fun depositCompleted(): Flow<ResultDeposit> {
        return (userDataSource as UserDataSourceImpl).webSocketManager.requestWithResponse(
            "deposit-completed",
            (userDataSource as UserDataSourceImpl).replies("deposit-completed")
        ).toCommonDepositResponse()
    }

    /**
     * The SMS request is first turned into a duo login request; a successful reply passes through
     * a login response on its way to a CommonToken.
     */
    override suspend fun sendSmsAuth(request: CommonDuoAuthSendSmsRequest): CommonResult<CommonToken> {
        val baseDuo = authorizationDataSource.sendSmsLogin(request.toCommonDuoAuthLoginRequest())

        return when (baseDuo) {
            is ResultOk -> ResultOk(result = baseDuo.result.toLoginResponse().toCommonToken())
            is ResultError -> baseDuo
        }
    }

    override suspend fun loginWithDuo(request: CommonDuoAuthLoginRequest): CommonResult<CommonToken> {
        val baseDuo = authorizationDataSource.duoLogin(request)

        // Unlike sendSmsAuth, the duo result maps straight to a CommonToken, with no login
        // response step between.
        return when (baseDuo) {
            is ResultOk -> ResultOk(result = baseDuo.result.toCommonToken())
            is ResultError -> baseDuo
        }
    }

    override suspend fun awaitDepositCompleted(): Flow<ResultDeposit> {
        // Unlike depositCompleted, the flow comes from the data source's execute() without casting
        // it to UserDataSourceImpl.
        return userDataSource.execute().toCommonDepositResponse()
    }

    override suspend fun getBalances(): CommonResult<CommonBalances> {
        // The reply is read under the "balances" key, under a fresh request id (ten seconds at most).
        val balances = WebSocketManager.sendAndAwait<GetBalancesRequest, ProfileResult>((userDataSource as UserDataSourceImpl).webSocketManager, "sendMessage", (userDataSource as UserDataSourceImpl)
            .webSocketRequestIdProvider.provideRequestId(), GetBalancesRequest(), "balances")


        return when (balances) {
            is ResultOk -> {
                // The nullable cast still throws if toCommon returns a non-null value of another
                // type; only a null result becomes OtherError.
                val commonBalances: CommonBalances? = balances.result.toCommon() as CommonBalances?
                if (commonBalances === null) ResultError(error = CommonError.OtherError())
                else ResultOk(result = commonBalances)
            }
            is ResultError -> balances
        }
    }

    /**
     * Recovery takes two calls in order: forgot must answer code "verify" with a token, then that
     * token and the reported method go to forgotPasswordDuoLogin, which must answer "success".
     */
    override suspend fun forgotPassword(request: CommonForgotPasswordRequest): CommonResult<CommonForgotPasswordResponse> {
        val baseDuo = authorizationDataSource.forgot(request)
        return when (baseDuo) {
            is ResultOk -> {
                val baseError: CommonForgotResponse = baseDuo.result
                // This return leaves the whole function with a text error, so the second call is
                // never made.
                if (baseError.code != "verify") return textErrorResult("forgotPassword, code != \"verify\"")
                val baseToken = baseError.token

                // A null or empty token also ends recovery here, before the duo login call.
                if (baseToken.isNullOrEmpty()) textErrorResult("forgotPassword, token not receive")
                else {
                    val forgotDuo = (baseDuo.result as? CommonForgotResponse)
                    // Unknown or missing methods fall back to e-mail
                    val baseLogin = authorizationDataSource.forgotPasswordDuoLogin(CommonDuoAuthLoginRequest(
                        token = forgotDuo?.token ?: "",
                        type = DuoAuthType.values().firstOrNull { it.value.lowercase(Locale.ROOT) == forgotDuo?.method?.lowercase(Locale.ROOT) } ?: DuoAuthType.EMAIL
                    ))

                    when (baseLogin) {
                        is ResultOk -> {
                            // On "success" the result is a freshly built default
                            // ForgotPasswordResponse, so nothing from either server reply is
                            // carried into it.
                            if (baseLogin.result.code != "success") textErrorResult("forgotPassword, code != \"success\"")
                            else ResultOk(result = ForgotPasswordResponse().toCommonForgotPasswordResponse())
                        }
                        is ResultError -> baseLogin
                    }
                }
            }
            is ResultError -> baseDuo
        }
    }

    override suspend fun register(request: CommonRegisterRequest): CommonResult<CommonToken> {
        val baseToken = authorizationDataSource.register(request)

        return when (baseToken) {
            is ResultOk -> {
                // The result is cast to ProfileResult before conversion, so another type throws; a
                // null conversion gives OtherError instead of a token.
                val commonToken: CommonToken? = (baseToken.result as ProfileResult).toResult() as CommonToken?
                if (commonToken === null) ResultError(error = CommonError.OtherError())
                else ResultOk(result = commonToken)
            }
            is ResultError -> baseToken
        }
    }
}
