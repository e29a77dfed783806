package unnamed

import com.welmefen.core.backend.modelsResponse.ActiveTradesResponse
import com.welmefen.core.backend.modelsResponse.AllAssetsResponse
import com.welmefen.core.backend.modelsResponse.ChartEntryPointResponseImpl
import com.welmefen.core.backend.modelsResponse.ChartEntryPointsHistoryResponseImpl
import com.welmefen.core.backend.modelsResponse.CommissionChangedResponse
import com.welmefen.core.backend.modelsResponse.CurrencyInfo
import com.welmefen.core.backend.modelsResponse.CurrentTimeResponse
import com.welmefen.core.backend.modelsResponse.ErrorBetResponse
import com.welmefen.core.backend.modelsResponse.ErrorResponse
import com.welmefen.core.backend.modelsResponse.GetBalancesResponse
import com.welmefen.core.backend.modelsResponse.MakeDepositResponse
import com.welmefen.core.backend.modelsResponse.OrderChangedResponseImpl
import com.welmefen.core.backend.modelsResponse.PositionChangedBetResponse
import com.welmefen.core.backend.modelsResponse.ResultResponse
import com.welmefen.core.backend.modelsResponse.SuccessfulBetResponse
import com.welmefen.core.backend.modelsResponse.TradingHistoryResponseImpl
import com.welmefen.core.backend.modelsResponse.TradingHistoryStatsResponseImpl
import com.welmefen.core.backend.modelsResponse.UpdateBalancesResponse
import com.welmefen.core.backend.modelsResponse.UserResponse

/**
 * Observe streams of data received from the server
 */
interface ResponseObserver {
    /**
     * Stream of errors
     * @see [ErrorResponse]
     */
    @Observed
    fun observeError(): ResponseFlow<ErrorResponse>

    /**
     * Stream of active trades
     * @see [ActiveTradesResponse]
     */
    @Observed
    fun observeActiveTrades(): ResponseFlow<ActiveTradesResponse>

    /**
     * Stream of errors when placing a trade
     * @see [ErrorBetResponse]
     */
    @Observed
    fun observeErrorBet(): ResponseFlow<ErrorBetResponse>

    /**
     * Stream of changes in order status
     * @see [OrderChangedResponseImpl]
     */
    @Observed
    fun observeOrderChanged(): ResponseFlow<OrderChangedResponseImpl>

    /**
     * Stream of current time
     * @see [CurrentTimeResponse]
     */
    @Observed
    fun observeCurrentTime(): ResponseFlow<CurrentTimeResponse>

    /**
     * Stream of commission changes
     * @see [CommissionChangedResponse]
     */
    @Observed
    fun observeCommissionChanged(): ResponseFlow<CommissionChangedResponse>

    /**
     * Stream of successful placing a trade
     * @see [SuccessfulBetResponse]
     */
    @Observed
    fun observeSuccessfulBet(): ResponseFlow<SuccessfulBetResponse>

    /**
     * Sends [data] to the server
     */
    @Outgoing
    fun send(data: Any): Boolean

    /**
     * Stream of currency information updates
     * @see [CurrencyInfo]
     */
    @Observed
    fun observeCurrencyInfo(): ResponseFlow<CurrencyInfo>

    /**
     * Stream of balance updates
     * @see [UpdateBalancesResponse]
     */
    @Observed
    fun observeUpdateBalances(): ResponseFlow<UpdateBalancesResponse>

    /**
     * Stream of result item updates
     * @see [ResultResponse]
     */
    @Observed
    fun observeResult(): ResponseFlow<ResultResponse>

    /**
     * Stream of chart data histories
     * @see [ChartEntryPointsHistoryResponseImpl]
     */
    @Observed
    fun observeChartEntryPointsHistory(): ResponseFlow<ChartEntryPointsHistoryResponseImpl>

    /**
     * Stream of all assets
     * @see [AllAssetsResponse]
     */
    @Observed
    fun observeAllAssets(): ResponseFlow<AllAssetsResponse>

    /**
     * Stream of user balances
     * @see [GetBalancesResponse]
     */
    @Observed
    fun observeBalances(): ResponseFlow<GetBalancesResponse>

    /**
     * Stream of trading history stats
     * @see [TradingHistoryStatsResponseImpl]
     */
    @Observed
    fun observeTradingHistoryStats(): ResponseFlow<TradingHistoryStatsResponseImpl>

    /**
     * Stream of chart data
     * @see [ChartEntryPointResponseImpl]
     */
    @Observed
    fun observeChartEntryPoint(): ResponseFlow<ChartEntryPointResponseImpl>

    /**
     * Stream of trading history
     * @see [TradingHistoryResponseImpl]
     */
    @Observed
    fun observeTradingHistory(): ResponseFlow<TradingHistoryResponseImpl>

    /**
     * Stream of user deposit information
     * @see [MakeDepositResponse]
     */
    @Observed
    fun observeMakeDeposit(): ResponseFlow<MakeDepositResponse>

    /**
     * Stream of position changes when placing a trade
     * @see [PositionChangedBetResponse]
     */
    @Observed
    fun observePositionChangedBet(): ResponseFlow<PositionChangedBetResponse>

    /**
     * Stream of user info
     * @see [UserResponse]
     */
    @Observed
    fun observeUser(): ResponseFlow<UserResponse>

    /**
     * Stream of socket events
     * @see [SocketEvent]
     */
    @Observed
    fun observeSocketEvent(): ResponseFlow<SocketEvent>
}
