/*
 * Sends trading requests over the websocket through RequestExecutor and reads the replies from
 * streams of a ResponseObserver that is created lazily. The two candle-history calls each take a
 * request id from webSocketRequestIdProvider and unwrap the single result that collectResponseFlow
 * returns. makeBet checks AppDataRepository's isSaved flag before anything is sent. It then merges
 * the bet's success replies with its error and position-changed streams into one flow.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.MakeABetRequestApi
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.welmefen.core.backend.modelsRequest.GetCandlesFromTimestampRequestImpl
import com.welmefen.core.backend.modelsRequest.GetCandlesToTimestampRequestImpl
import com.welmefen.core.backend.modelsRequest.MakeABetRequestImpl
import com.welmefen.core.backend.modelsResponse.CantGetResponseError
import com.welmefen.core.backend.modelsResponse.ChartEntryPointsHistoryResponseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

/**
 * The response observer and the helper properties are built lazily, so none of them is created
 * until first use.
 */
class TradingSocketDataSource constructor(
    private val requestExecutor: RequestExecutor,
    private val wsClientProvider: WsClientProvider,
    private val appDataRepository: AppDataRepository,
    ourSideHttpService: UserHttpService,
    private val webSocketRequestIdProvider: WebSocketRequestIdProvider,
) : TradingDataSource(ourSideHttpService) {

    /**
     * This uses the same request shape as getCandlesFromTimestamp, and only the request type
     * differs. The !! throws if getOkOrNull yields null, so a reply that is not ok surfaces as an
     * exception instead of a null result.
     */
    override suspend fun getCandlesToTimestamp(candleRequest: GetCandlesToTimestampRequestImpl): ChartEntryPointsHistoryResponseImpl {

        return requestExecutor.collectResponseFlow(
            methodName = "sendMessage",
            observingPackage = responseObserver.value.observeChartEntryPointsHistory(),
            request = candleRequest,
            responseName = "candles",
            webSocketRequestId = webSocketRequestIdProvider.provideRequestId()
        ).getOkOrNull()!!
    }

    override suspend fun makeBet(tradeRequest: MakeABetRequestApi): Flow<Any> {

        // When isSaved is false, nothing is sent and the caller gets a one-item flow holding
        // ResultOk that wraps CantGetResponseError.
        if (!appDataRepository.isSaved.value) {
            return flowOf(ResultOk(CantGetResponseError()))
        }

        // The cast requires a MakeABetRequestImpl, and any other MakeABetRequestApi implementation
        // throws ClassCastException here.
        val successPackages = requestExecutor.executeRequest(
            "sendMessage",
            responseObserver.value.observeSuccessfulBet(),
            tradeRequest as MakeABetRequestImpl,
            "option"
        )

        // merge interleaves items from the success, error and position-changed streams as each
        // arrives, so collectors must tell the reply kinds apart by type. The merged flow
        // completes only after all three complete.
        return merge(
            successPackages,
            requestExecutor.requestWithResponse("option", responseObserver.value.observeErrorBet()),
            requestExecutor.requestWithResponse(
                methodName = "position-changed",
                responsePackage = responseObserver.value.observePositionChangedBet()
            )
        )
    }

    override suspend fun getCandlesFromTimestamp(candleRequest: GetCandlesFromTimestampRequestImpl): ChartEntryPointsHistoryResponseImpl {

        return requestExecutor.collectResponseFlow(
            methodName = "sendMessage",
            observingPackage = responseObserver.value.observeChartEntryPointsHistory(),
            request = candleRequest,
            responseName = "candles",
            webSocketRequestId = webSocketRequestIdProvider.provideRequestId()
        ).getOkOrNull()!!
    }

    /**
     * The lazy delegate defers the top-level ResponseObserver call until the first request. That
     * call casts requestExecutor to WsRequestExecutor, so any other executor fails at that first
     * use.
     */
    private val responseObserver: Lazy<ResponseObserver> = lazy { ResponseObserver(requestExecutor, wsClientProvider) }

    /** The socket as the trading repository sends its requests through it. */
    val webSocketManager: TradingSocket by lazy { TradingSocket(requestExecutor, webSocketRequestIdProvider) }

    /** The request ids the trading repository's requests go out under. */
    val requestSettings: RequestIds by lazy { RequestIds(webSocketRequestIdProvider) }

    /** The reply streams the trading repository's requests listen on. */
    fun getSafeToken(): TradingReplies = TradingReplies(responseObserver.value)
}

/** The Scarlet service of the executor's websocket client (as the other socket sources take it). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
private fun ResponseObserver(requestExecutor: RequestExecutor, wsClientProvider: WsClientProvider): ResponseObserver =
    (requestExecutor as WsRequestExecutor).service
