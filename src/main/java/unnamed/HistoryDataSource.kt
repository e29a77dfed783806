package unnamed

import com.api.core.backend.domain.models.resultModels.CommonResult

/**
 * Loads an asset's past chart points and candles (implemented by HistoryCandlesService, whose
 * results hold lists of CommonChartEntriesHistoryPoint).
 */
interface HistoryDataSource {

    /** The chart points of [assetId] between the candle ids [fromId] and [toId]. */
    suspend fun fetchHistoryPoints(
        assetId: String,
        toId: Long,
        fromId: Long,
        timeFrame: Int,
    ): CommonResult<*>

    /** The candles of [assetId] between the candle ids [fromId] and [toId]. */
    suspend fun fetchCandles(
        assetId: String,
        toId: Long,
        fromId: Long,
        timeFrame: Int,
    ): CommonResult<*>

    /** At most [ask] candles of [timeFrame] seconds of [assetId] between [fromMs] and [toMs]. */
    suspend fun fetchCandlesWithTimeFrame(
        assetId: String,
        fromMs: Long,
        toMs: Long,
        timeFrame: Int,
        expensiveGetCandleId: Boolean,
        ask: Int,
    ): CommonResult<*>

    /** The candles between two candle ids (its callers read history points: the candles'). */
    suspend fun requestHistory(assetId: String, toId: Long, fromId: Long, timeFrame: Int) =
        fetchCandles(assetId, toId, fromId, timeFrame)

    suspend fun getHistory(
        assetId: String,
        from: Long,
        to: Long,
        timeFrame: Int,
        expensiveGetCandleId: Boolean,
        limit: Int,
    ) = fetchCandlesWithTimeFrame(assetId, from, to, timeFrame, expensiveGetCandleId, limit)
}

/** The candle-history source under the name the indicator strategies inject. */
typealias RequestCandlesHistoryUseCase = HistoryDataSource
