package unnamed

import com.api.core.backend.domain.models.requestModels.CommonOptionsUpdateRequest
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.assets.models.CommonAssets
import com.api.core.backend.repositories.assets.models.CommonAssetsWithRaw
import com.api.core.backend.repositories.trading.models.common.CommonCommissionChangedRequest
import com.google.gson.Gson
import com.welmefen.core.backend.modelsRequest.AllAssetsRequest
import com.welmefen.core.backend.modelsRequest.CommissionChangedRequest
import com.welmefen.core.backend.modelsRequest.OptionsUpdateRequest
import com.welmefen.core.backend.modelsResponse.AllAssetsResponse
import com.welmefen.core.backend.modelsResponse.AllAssetsResponse.Companion.copyAssets
import com.welmefen.core.backend.modelsResponse.AllAssetsResponse.Companion.mapAssets
import com.welmefen.core.backend.modelsResponse.AssetResponse

/**
 * The platform's assets over the trading socket: the common asset list (get-initialization-data),
 * the commission-change subscriptions of an instrument type and the position-change subscriptions
 * of a balance's instrument type.
 */
interface AssetsRepository {

    /** The assets the platform lists, with the reply's message as its raw text. */
    suspend fun getCommonAssets(): CommonResult<CommonAssetsWithRaw>

    /**
     * Subscribes to the commission changes of the request's instrument type (the events come on
     * the socket's commission-changed stream); true once the subscription went out.
     */
    suspend fun changeCommission(request: CommonCommissionChangedRequest): CommonResult<Boolean>?

    /**
     * Subscribes to the position changes of the request's balance and instrument type (the
     * events come on the socket's position-changed stream); true once the subscription went out.
     */
    suspend fun subscribeOptions(request: CommonOptionsUpdateRequest): CommonResult<Boolean>
}

/**
 * The assets' side of the trading socket (the app graph's ScopeKey 8): the socket session the
 * requests go out on and replies come in on, and the socket's client.
 */
class AssetsSocketDataSource(
    val executor: WebSocketSessionManager,
    val wsClientProvider: WsClientProvider,
)

/**
 * The repository the program creates, on the socket session [executor] (requests go out through
 * it, replies come in on its service), each request under its own id ([requestIdProvider]).
 */
class AssetsRepositoryImpl(
    private val executor: WebSocketSessionManager,
    private val requestIdProvider: WebSocketRequestIdProvider,
) : AssetsRepository {

    /**
     * The app graph's reading (TripletFactory 14): over the assets' socket source (ScopeKey 8), the
     * app's scope and the request helpers, as the other socket repositories are built over their
     * data source and the request helpers; the requests go out on the source's session, each under
     * its own id (the ids are unique across the app's id providers).
     */
    constructor(
        dataSource: AssetsSocketDataSource,
        @Suppress("UNUSED_PARAMETER") scope: kotlinx.coroutines.CoroutineScope,
        @Suppress("UNUSED_PARAMETER") safeRequestsApi: SafeRequestsApi,
    ) : this(dataSource.executor, WebSocketRequestIdProvider())

    private val gson = Gson()

    override suspend fun getCommonAssets(): CommonResult<CommonAssetsWithRaw> {
        val result = executor.collectResponseFlow(
            methodName = "sendMessage",
            observingPackage = executor.service.observeAllAssets(),
            request = AllAssetsRequest(),
            responseName = "initialization-data",
            webSocketRequestId = requestIdProvider.provideRequestId(),
        )
        return when (result) {
            is ResultError -> result
            is ResultOk -> {
                val message = result.result.message
                    ?: return ResultOk(CommonAssetsWithRaw(CommonAssets(emptyList(), emptyList()), "null"))
                ResultOk(CommonAssetsWithRaw(CommonAssets(message.toAssets(), emptyList()), gson.toJson(message)))
            }
        }
    }

    override suspend fun changeCommission(request: CommonCommissionChangedRequest): CommonResult<Boolean> {
        executor.prepareAndSend(
            "subscribeMessage",
            CommissionChangedRequest(request.instrumentType),
            requestIdProvider.provideRequestId(),
        )
        return ResultOk(true)
    }

    override suspend fun subscribeOptions(request: CommonOptionsUpdateRequest): CommonResult<Boolean> {
        val subscription = OptionsUpdateRequest().apply {
            setMessage(
                OptionsUpdateRequest.Message(
                    params = OptionsUpdateRequest.Params(
                        OptionsUpdateRequest.RoutingFilters(request.userId, request.balanceId, request.instrumentType.type)
                    )
                )
            )
        }
        executor.prepareAndSend("subscribeMessage", subscription, requestIdProvider.provideRequestId())
        return ResultOk(true)
    }

    companion object {
        /**
         * One asset per id: the turbo list's assets carry their binary side (payout, schedule,
         * availability) from the binary list's entry of the same id; an asset only the binary list
         * has comes with its turbo side closed.
         */
        fun AllAssetsResponse.Message.toAssets(): List<PlatformAsset> {
            val turboAssets: Collection<AssetResponse> = turbo.actives?.values.orEmpty()
            val binaryById = binary.actives?.values.orEmpty()
                .map { it.toModel() }
                .associateBy { it.assetId }
            val assets = turboAssets.mapAssets().map { asset ->
                val binaryAsset = binaryById[asset.assetId] ?: return@map asset
                asset.copy(
                    binaryProfit = binaryAsset.profit,
                    binarySchedule = binaryAsset.schedule,
                    isBinaryActive = binaryAsset.isAssetActive,
                )
            }
            val turboIds = assets.mapTo(HashSet()) { it.assetId }
            val binaryOnly = binary.actives?.values.orEmpty().filter { it.toModel().assetId !in turboIds }
            return assets + binaryOnly.copyAssets().map { closed ->
                val binaryAsset = binaryById.getValue(closed.assetId)
                closed.copy(
                    binaryProfit = binaryAsset.profit,
                    binarySchedule = binaryAsset.schedule,
                    isBinaryActive = binaryAsset.isAssetActive,
                )
            }
        }
    }
}

/** The result's value, or null when it is an error or there is none. */
fun <T : Any> CommonResult<T>?.unwrapResponse(): T? = (this as? ResultOk<T>)?.result
