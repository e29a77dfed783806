/*
 * Maps the app's common trading request models onto socket request models, sends them through the
 * web socket manager of the data source, and converts the replies back into common results. Most
 * calls use the socket data source; the robot-bet calls go through safeApiCall on the plain data
 * source instead. Every socket call reads its token from getSafeToken() at call time. Errors from
 * the transport pass through unchanged. The one exception is candle history, which takes two
 * fetches and reports an empty or failed first fetch as a generic error.
 */
package unnamed

import com.api.core.backend.domain.models.requestModels.TradingHistoryResponseApi
import com.api.core.backend.domain.models.responseModels.ChartEntryPointsHistoryResponseApi
import com.api.core.backend.domain.models.responseModels.CommonDefaultResponse
import com.api.core.backend.domain.models.responseModels.DefaultResponse
import com.api.core.backend.domain.models.responseModels.TradingHistoryStatsResponseApi
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.getOrNull
import com.api.core.backend.domain.models.resultModels.requireData
import com.api.core.backend.repositories.trading.models.common.CommonActiveTrades
import com.api.core.backend.repositories.trading.models.common.CommonActiveTradesRequest
import com.api.core.backend.repositories.trading.models.common.CommonAddRobotBetRequest
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.api.core.backend.repositories.trading.models.common.CommonGetBetRequest
import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesHistoryRequest
import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsRequest
import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsResponse
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistory
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistoryRequest
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistoryStats
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistoryStatsRequest
import com.api.core.backend.repositories.trading.models.common.toChartEntryPoint
import com.api.core.backend.repositories.trading.models.responses.RobotBetsResponse
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.welmefen.core.backend.modelsRequest.ActiveTradesRequest
import com.welmefen.core.backend.modelsRequest.GetBetRequestImpl
import com.welmefen.core.backend.modelsRequest.GetCandleHistoryRequestImpl
import com.welmefen.core.backend.modelsRequest.TradingHistoryRequestImpl
import com.welmefen.core.backend.modelsRequest.TradingHistoryStatsRequestImpl
import com.welmefen.core.backend.modelsResponse.ActiveTradesResponse
import com.welmefen.core.backend.modelsResponse.ChartEntryPointsHistoryResponseImpl
import com.welmefen.core.backend.modelsResponse.PositionChangedBetResponse
import com.welmefen.core.backend.modelsResponse.TradingHistoryResponseImpl
import com.welmefen.core.backend.modelsResponse.TradingHistoryStatsResponseImpl
import kotlinx.coroutines.flow.mapNotNull

/**
 * Each method takes a common request and returns a CommonResult or a Flow of ResultOk values, so
 * callers never see the socket request or response classes.
 */
class TradingRepositoryImpl(
    override val tradingDataSource: TradingDataSource,
    safeRequestsApi: SafeRequestsApi
) : BaseRepository(tradingDataSource, safeRequestsApi) {

    /**
     * The cast runs once, at construction, so a data source that is not a TradingSocketDataSource
     * throws ClassCastException when the repository is built rather than on first use.
     */
    val tradingSocketDataSource = tradingDataSource as TradingSocketDataSource

    override suspend fun getTradingHistoryStats(request: CommonTradingHistoryStatsRequest): CommonResult<CommonTradingHistoryStats> {
        // The from and to ids are divided by 1000 because the fields take seconds. If the ids are
        // integral, 1_700_000_000_999 becomes 1_700_000_000.
        val requestImpl = TradingHistoryStatsRequestImpl(
            userBalanceId = request.getUserBalanceId(),
            startTimeSeconds = request.getFromId() / 1000,
            endTimeSeconds = request.getToId() / 1000,
            instrumentTypes = request.getInstrumentTypes()
        )

        // The reply is typed by its interface, and the branch below casts it to the concrete
        // implementation to reach its message.
        val result = tradingSocketDataSource.webSocketManager.sendMessage<TradingHistoryStatsResponseApi?>(
            "sendMessage",
            tradingSocketDataSource.getSafeToken().historyStats,
            requestImpl,
            "history-stats"
        )

        return when (result) {
            is ResultOk -> {
                // If any other implementation of the interface comes back, this cast throws
                // ClassCastException instead of producing a ResultError.
                val wsResponse = result.result as TradingHistoryStatsResponseImpl
                // A missing message is reported as a count of 0, not as an error.
                ResultOk(
                    CommonTradingHistoryStats(
                        value = wsResponse.message?.positions ?: 0
                    )
                )
            }

            is ResultError -> result
        }
    }

    /**
     * Converts the time range the same way as getTradingHistoryStats, and forwards limit and
     * offset unchanged for paging.
     */
    override suspend fun getTradingHistory(request: CommonTradingHistoryRequest): CommonResult<CommonTradingHistory> {
        val requestImpl = TradingHistoryRequestImpl(
            userBalanceId = request.getBalanceId(),
            limit = request.getLimit(),
            offset = request.getOffset(),
            startTimeSeconds = request.getFromId() / 1000,
            endTimeSeconds = request.getToId() / 1000,
            instrumentTypes = request.getInstrumentTypes()
        )

        val result = tradingSocketDataSource.webSocketManager.sendMessage<TradingHistoryResponseApi?>(
            "sendMessage",
            tradingSocketDataSource.getSafeToken().historyPositions,
            requestImpl,
            "history-positions"
        )
        return when (result) {
            is ResultOk -> {
                // A reply without a message yields limit 0 and an empty list, so callers cannot
                // tell it apart from a page with no positions.
                val wsResponse = result.result as TradingHistoryResponseImpl
                // Each position is converted with toCommonTradingHistoryPosition, and the order of
                // the reply is kept.
                ResultOk(
                    CommonTradingHistory(
                        limit = wsResponse.message?.limit ?: 0,
                        value = wsResponse.message?.positions?.map { it.toCommonTradingHistoryPosition() }
                            ?: emptyList()
                    )
                )
            }

            is ResultError -> result
        }
    }

    /**
     * Emits each "position-changed" event's model (PositionChangedBetResponse.toResponse: a closed
     * bet) as ResultOk (an event that maps to none, an open position's, is dropped).
     */
    override suspend fun observePositionChanges() =
        tradingSocketDataSource.webSocketManager.observeMessages<PositionChangedBetResponse>(
            "position-changed",
            tradingSocketDataSource.getSafeToken().positionChanged
        ).mapNotNull { response -> response.toResponse()?.let { ResultOk(it) } }

    /**
     * Wraps the data source call in safeApiCall, so it gets a CommonResult rather than a thrown
     * exception. A ResultError is returned as it stands.
     */
    override suspend fun getRobotBets(request: CommonRobotBetsRequest): CommonResult<CommonRobotBetsResponse> {
        when (val result = safeApiCall { tradingDataSource.getRobotBets(request) }) {
            is ResultOk -> {
                // Only a successful RobotBetsResponse is converted to the common model.
                val response: RobotBetsResponse = result.result
                val commonResponse = response.toCommonResponse()
                return ResultOk(commonResponse)
            }

            is ResultError -> return result
        }
    }

    /**
     * The asset id is narrowed with toInt(), so ids above Int.MAX_VALUE wrap. Each candle's
     * payload comes as ResultOk (a message without one is dropped).
     */
    override suspend fun subscribeBetCandles(request: CommonGetBetRequest) =
        tradingSocketDataSource.webSocketManager.subscribeMessages<WebSocketResponseImpl<*>>(
            "subscribeMessage",
            tradingSocketDataSource.getSafeToken().candleGenerated,
            GetBetRequestImpl(request.assetId.toInt()),
            "candle-generated"
        ).mapNotNull { response -> response.message?.let { ResultOk(it) } }

    /**
     * Builds the request the same way subscribeBetCandles does for the same asset id, including
     * the toInt() narrowing.
     */
    override suspend fun unsubscribeBetCandles(request: CommonGetBetRequest) =
        tradingSocketDataSource.webSocketManager.unsubscribe(
            "unsubscribeMessage",
            GetBetRequestImpl(request.assetId.toInt()),
        )

    /**
     * Only limit and total are kept from the reply. A missing message gives 0 for both.
     */
    override suspend fun getActiveTrades(request: CommonActiveTradesRequest): CommonResult<CommonActiveTrades> {
        val requestImpl = ActiveTradesRequest(
            userBalanceId = request.getBalanceId(),
            limit = request.getLimit(),
            offset = request.getOffset(),
            instrumentTypes = request.getInstrumentTypes()
        )

        // Unlike the history calls, this uses sendRequest with a null argument and the request
        // settings current at call time. Its reply is typed as the concrete ActiveTradesResponse,
        // so no cast is needed.
        return when (val resultPre =
            tradingSocketDataSource.webSocketManager.sendRequest<ActiveTradesResponse>(
                "sendMessage",
                tradingSocketDataSource.getSafeToken().positions,
                requestImpl,
                null,
                "positions",
                tradingSocketDataSource.requestSettings.current()
            )
        ) {
            is ResultOk -> {
                val result = resultPre.result
                ResultOk(
                    CommonActiveTrades(
                        limit = result.message?.limit ?: 0,
                        total = result.message?.total ?: 0
                    )
                )
            }

            is ResultError -> resultPre
        }
    }

    /**
     * Loads candles in two steps. A first fetch finds an anchor candle, and a second fetch loads a
     * window sized from the caller's span. The candle id time is multiplied by 1000 for the first
     * fetch, and a null id time counts as 0.
     */
    override suspend fun getCandlesHistory(request: CommonGetCandlesHistoryRequest): CommonResult<List<CommonChartEntryPoint>> {
        val loadRequest = CommonGetCandlesHistoryRequest(
            request.assetId,
            candleIdTimeMillis = (request.candleIdTimeMillis ?: 0) * 1000
        )

        val resultPre = fetchCandles(loadRequest)
        // An error and an empty list both end in the else branch, which replaces any original
        // error with OtherError.
        val resultList = resultPre.getOrNull()
        return if (!resultList.isNullOrEmpty()) {
            // first() is only reached for a non-empty list, so it cannot throw. It takes the first
            // point in the order the server returned.
            val candleIdTimeMillis = resultPre.requireData().first().time
            // Example: with candleIdTimeMillis 5000 and fromId 1000 the span is 4000. With an
            // anchor time of 10_000, maximalToId is 10_000 - 4500 = 5500 and maximalFromId is
            // 10_000 + 500 = 10_500. The "to" bound is therefore the earlier time whenever the
            // span is positive.
            val timeDifference =
                (request.candleIdTimeMillis ?: 0) - (request.fromId ?: 0)
            // Range reaching from 1.125 spans before the found candle to 0.125 spans after it
            val maximalToId =
                candleIdTimeMillis - (timeDifference * 1.125)
            // toLong() below drops the fraction toward zero, so 5499.5 becomes 5499.
            val maximalFromId =
                candleIdTimeMillis + (timeDifference * 0.125)

            // The bounds are passed as the second and third constructor arguments. Other fields,
            // such as the time frame, are left at whatever the constructor supplies.
            val loadRequest = CommonGetCandlesHistoryRequest(
                request.assetId,
                maximalFromId.toLong(),
                maximalToId.toLong()
            )

            // Only this second fetch is returned to the caller, with each point converted by
            // toChartEntryPoint. Its errors pass through unchanged.
            when (val result2 = fetchCandles(loadRequest)) {
                is ResultOk -> {
                    val result = result2.result
                    ResultOk(result.map { it.toChartEntryPoint() })
                }

                is ResultError -> result2

            }
        } else {
            // Reached when the first fetch failed or returned no candles.
            ResultError(CommonError.OtherError())
        }
    }

    /**
     * The asset id is narrowed with toInt(), and all other fields are forwarded as given, without
     * unit conversion (the request model takes toId before fromId: named here).
     */
    override suspend fun fetchCandles(request: CommonGetCandlesHistoryRequest): CommonResult<List<CommonChartEntriesHistoryPoint>> {
        val requestImpl = GetCandleHistoryRequestImpl(
            assetId = request.assetId.toInt(),
            toId = request.toId,
            fromId = request.fromId,
            candleIdTimeMillis = request.candleIdTimeMillis,
            timeFrame = request.timeFrameSize
        )

        // A successful reply whose historyPoints is null exits the whole function with OtherError
        // through the return inside the elvis. A transport error is returned as it stands.
        return when (val result =
            tradingSocketDataSource.webSocketManager.sendRequest<ChartEntryPointsHistoryResponseApi?>(
                "sendMessage",
                tradingSocketDataSource.getSafeToken().candles,
                requestImpl,
                null,
                "candles",
                tradingSocketDataSource.requestSettings.current()
            )
            ) {
            is ResultOk -> ResultOk((result.result as ChartEntryPointsHistoryResponseImpl).historyPoints
                ?: return ResultError(CommonError.OtherError()))

            is ResultError -> result
        }
    }

    /**
     * Follows the same safeApiCall pattern as getRobotBets, converting a DefaultResponse to the
     * common response on success and passing errors through unchanged.
     */
    override suspend fun addRobotBet(request: CommonAddRobotBetRequest): CommonResult<CommonDefaultResponse> {
        when (val result = safeApiCall { tradingDataSource.addRobotBet(request) }) {
            is ResultOk -> {
                val basicResult: DefaultResponse = result.result
                val commonResult = basicResult.toCommonDefaultResponse()
                return ResultOk(commonResult)
            }

            is ResultError -> return result

        }
    }
}
