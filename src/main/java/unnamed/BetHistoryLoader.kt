/*
 * Loads paged chart history for a trading asset and pairs it with a live bet-candle stream for the
 * same asset. Both subscribe methods resolve the asset label from the route and request candles
 * for a window that ends at the server time. Each request runs through a retry loop, and a load
 * that still fails becomes an empty list. The result is wrapped together with the stream from
 * fetchBet. Server time comes from the session state when it is set, otherwise from the device
 * clock.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.domain.models.resultModels.okFilter
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.api.core.backend.repositories.trading.models.common.CommonGetBetRequest
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class BetHistoryLoader(
    private val tradingRepository: TradingRepository,
    private val requestCandlesHistoryUseCase: RequestCandlesHistoryUseCase,
    private val appData: TokenUseCoordinator,
    private val tradingAssetsProvider: TradingAssetSelector
) : SubscribeToValueUpdatesUseCase {
    /**
     * If the retries end in an error, getOkOrNull gives null and orEmpty turns it into an empty
     * mutable page, so the flows are always built with a list.
     */
    override suspend fun subscribe(route: DirectionCalculatorParams, pageIndex: Int) =
        retryResultLoop { requestCandles(route, pageIndex) }
            .getOkOrNull()
            ?.let { pageItems(pageIndex, it) }
            .orEmpty()
            .toMutableList()
            .let { ChartEntriesFlow(fetchBet(tradingAssetsProvider.getLabel(route)), it, pageIndex, 1) }
            .let { ChartEntriesSuspendFlow(it, pageIndex, 2) }

    /**
     * Duplicate timestamps are dropped before paging, and the page is offset by one compared with
     * subscribe.
     */
    override suspend fun subscribeRealTime(route: DirectionCalculatorParams, pageIndex: Int) =
        retryResultLoop { requestCandles(route, pageIndex) }
            .getOkOrNull()
            ?.distinctBy { it.time }
            ?.let { pageItems(pageIndex + 1, it) }
            .orEmpty()
            .toMutableList()
            .let { ChartEntriesFlow(fetchBet(tradingAssetsProvider.getLabel(route)), it, pageIndex, 0) }
            .let { ChartEntriesSuspendFlow(it, pageIndex, 1) }


    /** [fetchBet] under the name ChartHistoryRepository calls it by (the chart's live value by asset id). */
    suspend operator fun invoke(assetId: String) = fetchBet(assetId)

    /**
     * Every call builds a new CommonGetBetRequest from the label, so each subscribe call opens its
     * own bet-candle subscription.
     */
    suspend fun fetchBet(assetLabel: String) =
        tradingRepository
            .subscribeBetCandles(CommonGetBetRequest(assetLabel))
            .okFilter()
            .let { BetResultMapper(it, 17) }
            .let { UpdatesIndexedAssetCollector(it, assetLabel, 0) }

    private suspend fun requestCandles(
        route: DirectionCalculatorParams,
        pageIndex: Int
    ): CommonResult<List<CommonChartEntriesHistoryPoint>> {
        val assetLabel = tradingAssetsProvider.getLabel(route)
        // The server time is read here and read again as the request's end time, so the two reads
        // can differ if a second boundary passes between them.
        val startTime = computeWindowStart(pageIndex)
        // Generic casts are unchecked because of type erasure, so a wrong element type shows up
        // only when items are read.
        @Suppress("UNCHECKED_CAST")
        return requestCandlesHistoryUseCase.requestHistory(assetLabel, getServerTimeSeconds(), startTime, 1)
            as CommonResult<List<CommonChartEntriesHistoryPoint>>
    }

    // Repeats the request with a doubling delay (20 ms up to 4 s) until it succeeds;
    // once the delay limit is reached the failure is reported as a server error.
    private suspend inline fun <T> retryResultLoop(block: () -> CommonResult<T>): CommonResult<T> {
        val maxDelay = 4000.milliseconds
        var currentDelay = 20.milliseconds
        val timeout = Duration.INFINITE
        val startTime = System.currentTimeMillis()
        var attempts = 0
        val maxAttempts = Int.MAX_VALUE
        while (true) {
            val result = block()
            attempts++
            if (result is ResultOk) return result
            // On repeated failure the delays run 20, 40, 80, 160, 320, 640, 1280 and 2560 ms. The
            // delay then reaches 5120, which is not below 4000, so there are at most nine attempts
            // and 5100 ms of waiting.
            if (currentDelay < maxDelay && attempts != maxAttempts &&
                System.currentTimeMillis() - startTime <= timeout.inWholeMilliseconds
            ) {
                delay(currentDelay)
                currentDelay *= 2
                continue
            }
            return ResultError(CommonError.OurServerError())
        }
    }

    /**
     * Integer division drops the milliseconds; for example, 12345999 becomes 12345.
     */
    suspend fun getServerTimeSeconds(): Long =
        (appData.sessionStateFlow.value ?: System.currentTimeMillis()) / 1000

    /**
     * pageIndex 0 starts one second before the server time, and pageIndex 2 starts three seconds
     * before it.
     */
    suspend fun computeWindowStart(pageIndex: Int): Long =
        getServerTimeSeconds() - (1.seconds.inWholeSeconds * (pageIndex + 1))
}
