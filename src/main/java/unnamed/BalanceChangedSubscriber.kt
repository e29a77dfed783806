package unnamed

import com.welmefen.core.backend.modelsRequest.UpdateBalancesRequest
import com.welmefen.core.backend.modelsResponse.UpdateBalancesResponse

class BalanceChangedSubscriber(
    ourSideHttpService: OurSideHttpService,
    private val platformHttpService: UserApiService,
    private val platformHttpFullPathsProvider: DomainProvider,
    private val executor: WebSocketSessionManager,
    private val wsClientProviderApi: ClientBuilder,
    private val webSocketRequestIdProvider: ClockA
) : BaseHttpUseCase(ourSideHttpService) {

    /**
     * The client is built on first use and then reused by every later execute call on this
     * instance.
     */
    private val apiClientLazy: Lazy<ApiClient> = lazy {
        ApiClient(
            platformHttpService = platformHttpService,
            platformHttpFullPathsProvider = platformHttpFullPathsProvider
        )
    }

    override suspend fun execute(): Any {
        val authBalanceRequest = UpdateBalancesRequest(
            UpdateBalancesRequest.Message(
                messageType = "internal-billing.auth-balance-changed"
            )
        )
        // The auth-balance subscription is sent before the balance fetch, so it is already
        // registered when the fetch runs.
        RequestExecutor.sendRequest(
            executor = executor,
            method = "subscribeMessage",
            paramsObj = authBalanceRequest
        )

        // The initial balance fetch is passed below as the response for the balance-changed
        // subscription.
        val qn: xEYSTH4BiqpXiQN<UpdateBalancesResponse> = apiClientLazy.value.api.getBalances()

        val balanceChangedRequest = UpdateBalancesRequest(
            UpdateBalancesRequest.Message(
                messageType = "internal-billing.balance-changed"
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
