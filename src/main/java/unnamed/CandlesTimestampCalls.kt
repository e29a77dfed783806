package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesFromTimestampRequest
import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesToTimestampRequest
import com.welmefen.core.backend.modelsRequest.GetCandlesFromTimestampRequestImpl
import com.welmefen.core.backend.modelsRequest.GetCandlesToTimestampRequestImpl
import com.welmefen.core.backend.modelsResponse.ChartEntryPointsHistoryResponseImpl

/** A candle lookup the trading repository runs through [fetchCallResult]: the candles it loads. */
interface CandlesCall {
    suspend fun load(): List<CommonChartEntriesHistoryPoint>
}

/** The candles (of the request's size) up to the request's time, from [repository]'s trading data source. */
class CandlesToTimestampCall(
    private val repository: TradingRepository,
    private val request: CommonGetCandlesToTimestampRequest,
) : CandlesCall {
    override suspend fun load(): List<CommonChartEntriesHistoryPoint> =
        ((repository as TradingRequestsDelegate).tradingDataSource.getCandlesToTimestamp(
            GetCandlesToTimestampRequestImpl(request.assetId.toInt(), request.size, request.to, request.count)
        ) as ChartEntryPointsHistoryResponseImpl).historyPoints
}

/** The candles (of the request's size) from the request's time on, from [repository]'s trading data source. */
class CandlesFromTimestampCall(
    private val repository: TradingRepository,
    private val request: CommonGetCandlesFromTimestampRequest,
) : CandlesCall {
    override suspend fun load(): List<CommonChartEntriesHistoryPoint> =
        ((repository as TradingRequestsDelegate).tradingDataSource.getCandlesFromTimestamp(
            GetCandlesFromTimestampRequestImpl(request.assetId.toInt(), request.size, request.from, request.count)
        ) as ChartEntryPointsHistoryResponseImpl).historyPoints
}

/** Runs [call] as the repository's requests run theirs: its candles, or the error it failed with. */
suspend fun TradingRepository.fetchCallResult(call: CandlesCall): CommonResult<List<CommonChartEntriesHistoryPoint>> =
    (this as RequestApi).executeWrapped { call.load() }
