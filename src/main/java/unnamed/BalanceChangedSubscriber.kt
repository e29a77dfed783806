package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.user.models.common.CommonRegisterOAuthRequest
import com.api.core.backend.repositories.user.models.responses.CommonLoginResponse
import com.welmefen.core.backend.modelsRequest.RegisterOAuthRequestImpl
import com.welmefen.core.backend.modelsRequest.UpdateBalancesRequest
import com.welmefen.core.backend.modelsResponse.UpdateBalancesResponse
import kotlinx.coroutines.flow.Flow

/**
 * The user data source: the user's calls to our server (BaseHttpUseCase's), the auth server's
 * OAuth registration, the trading websocket's profile requests, and the balance-changed
 * subscription ([execute]).
 */
class BalanceChangedSubscriber(
    ourSideHttpService: OurSideHttpService,
    private val platformHttpService: UserApiService,
    private val platformHttpFullPathsProvider: DomainProvider,
    private val executor: WebSocketSessionManager,
    private val wsClientProviderApi: ClientBuilder,
    val webSocketRequestIdProvider: WebSocketRequestIdProvider
) : BaseHttpUseCase(ourSideHttpService), RequestApi {

    /** The trading websocket the user's socket requests go through (the profile, the demo reset). */
    val webSocketManager: WebSocketManager get() = executor
    val wsClient: WebSocketManager get() = executor

    /** The socket's messages named [name] as they come (see [repliesNamed]). */
    fun replies(name: String): Flow<*> = executor.service.repliesNamed(name)

    /**
     * Registration with an OAuth identity token on the auth server (`/v3/users/register` on the
     * api host of the configured domain): the reply carries the new session; a failed call gives
     * its error.
     */
    override suspend fun registerOAuth(request: CommonRegisterOAuthRequest): CommonResult<CommonLoginResponse> =
        executeWrapped {
            platformHttpService.registerOAuth(
                "https://api.${platformHttpFullPathsProvider.getDomain()}/v3/users/register",
                RegisterOAuthRequestImpl(request.idToken, request.countryCode ?: 0)
            )
        }

    /**
     * The websocket client's service is taken on first use and then reused by every later execute
     * call on this instance.
     */
    private val apiClientLazy: Lazy<ResponseObserver> = lazy { wsClientProviderApi() }

    override suspend fun execute(): Any {
        val authBalanceRequest = UpdateBalancesRequest(
            UpdateBalancesRequest.Message(
                name = "internal-billing.auth-balance-changed"
            )
        )
        // The auth-balance subscription is sent before the balance fetch, so it is already
        // registered when the fetch runs.
        RequestExecutor.sendRequest(
            executor = executor,
            method = "subscribeMessage",
            paramsObj = authBalanceRequest
        )

        // The balance updates the socket sends are passed below as the response stream of the
        // balance-changed subscription.
        val qn: ResponseFlow<UpdateBalancesResponse> = apiClientLazy.value.observeUpdateBalances()

        val balanceChangedRequest = UpdateBalancesRequest(
            UpdateBalancesRequest.Message(
                name = "internal-billing.balance-changed"
            )
        )
        // The result is the outcome of the balance-changed subscription, read under the
        // "balance-changed" key.
        return RequestExecutor.requestWithResponse(
            executor = executor,
            method = "subscribeMessage",
            response = qn,
            paramsObj = balanceChangedRequest,
            responseBodyKey = "balance-changed"
        )
    }
}

/** The user data source under the names the user repositories and their steps cast it to. */
typealias UserDataSourceImpl = BalanceChangedSubscriber
typealias DataSourceRepositoryImpl = BalanceChangedSubscriber
