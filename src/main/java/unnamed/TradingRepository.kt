package unnamed

import com.api.core.backend.domain.models.abstractModels.WebSocketRequestAbstract
import com.api.core.backend.domain.models.requestModels.CommonAddDealRequest
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.responseModels.CommonDefaultResponse
import com.api.core.backend.repositories.trading.models.common.CommonActiveTrades
import com.api.core.backend.repositories.trading.models.common.CommonActiveTradesRequest
import com.api.core.backend.repositories.trading.models.common.CommonAddRobotBetRequest
import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistory
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistoryRequest
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistoryStats
import com.api.core.backend.repositories.trading.models.common.CommonTradingHistoryStatsRequest
import com.api.core.backend.repositories.trading.models.common.CommonGetBetRequest
import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesHistoryRequest
import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsRequest
import com.api.core.backend.repositories.trading.models.common.CommonRobotBetsResponse
import kotlinx.coroutines.flow.Flow

/**
 * The trading backend: bets, robot bet ids, candle history and the live position and candle
 * streams.
 */
interface TradingRepository {

    /** Sends a bet request; the result is a flow of the server's answer. */
    suspend fun makeABet(wsra: WebSocketRequestAbstract): Any

    /** Records a settled deal of the robot's run on our server (POST /v2/deal). */
    suspend fun addDeal(request: CommonAddDealRequest): CommonResult<*>

    /** Which of the given bets of a balance the robot made. */
    suspend fun getRobotBets(request: CommonRobotBetsRequest): CommonResult<CommonRobotBetsResponse>

    /** The asset's candles up to the request's candle time. */
    suspend fun getCandlesHistory(request: CommonGetCandlesHistoryRequest): CommonResult<List<CommonChartEntryPoint>>

    /** The candles of the request's asset between its candle ids (or around its candle time). */
    suspend fun fetchCandles(request: CommonGetCandlesHistoryRequest): CommonResult<List<CommonChartEntriesHistoryPoint>>

    /** Every change of the user's open positions. */
    suspend fun observePositionChanges(): Flow<CommonResult<Any>>

    /** The live candles of the request's asset. */
    suspend fun subscribeBetCandles(request: CommonGetBetRequest): Flow<CommonResult<Any>>

    /** Ends the live candles of the request's asset (no answer is waited for). */
    suspend fun unsubscribeBetCandles(request: CommonGetBetRequest)

    /** How many trades of a balance closed in a time window. */
    suspend fun getTradingHistoryStats(request: CommonTradingHistoryStatsRequest): CommonResult<CommonTradingHistoryStats>

    /** A page of a balance's closed trades in a time window. */
    suspend fun getTradingHistory(request: CommonTradingHistoryRequest): CommonResult<CommonTradingHistory>

    /** How many trades of a balance are open. */
    suspend fun getActiveTrades(request: CommonActiveTradesRequest): CommonResult<CommonActiveTrades>

    /** Records a bet the robot made on our server. */
    suspend fun addRobotBet(request: CommonAddRobotBetRequest): CommonResult<CommonDefaultResponse>
}
