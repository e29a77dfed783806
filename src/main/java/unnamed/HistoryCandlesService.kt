/*
 * Fetches chart history for one asset from a TradingRepository and hands back the repository's
 * CommonResult, logging success or failure on the way. Three entry points query by a candle id
 * range. The time-range entry point first turns fromMs and toMs into candle ids with two timestamp
 * queries. If expensiveGetCandleId is set and too few candles lie between those ids, it searches
 * for an earlier start id before requesting the id range. log has an empty body, so none of the
 * logging has any effect.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.domain.models.resultModels.getOkOrNull
import com.api.core.backend.repositories.trading.models.common.CommonChartEntriesHistoryPoint
import com.api.core.backend.repositories.trading.models.common.CommonChartEntryPoint
import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesFromTimestampRequest
import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesHistoryRequest
import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesToTimestampRequest
import kotlin.time.Duration.Companion.minutes

/**
 * HistoryDataSource implementation whose three overrides each forward their arguments unchanged to
 * a private request method.
 */
open class HistoryCandlesService(
    val tradingRepository: TradingRepository
) : HistoryDataSource {

    override suspend fun fetchHistoryPoints(
        assetId: String,
        toId: Long,
        fromId: Long,
        timeFrame: Int
    ): CommonResult<List<CommonChartEntryPoint>> =
        requestHistoryPoints(assetId, toId, fromId, timeFrame)

    override suspend fun fetchCandles(
        assetId: String,
        toId: Long,
        fromId: Long,
        timeFrame: Int
    ): CommonResult<List<CommonChartEntriesHistoryPoint>> = requestCandleHistory(assetId, toId, fromId, timeFrame)

    /**
     * fromMs and toMs are timestamps in milliseconds rather than candle ids, and ask is sent as
     * the offset of the to-timestamp query.
     */
    override suspend fun fetchCandlesWithTimeFrame(
        assetId: String,
        fromMs: Long,
        toMs: Long,
        timeFrame: Int,
        expensiveGetCandleId: Boolean,
        ask: Int
    ): CommonResult<List<CommonChartEntriesHistoryPoint>> =
        requestCandlesWithTimeFrame(assetId, fromMs, toMs, timeFrame, expensiveGetCandleId, ask)

    /**
     * Sends an id-range request to tradingRepository.fetchCandles and returns its result as is;
     * the when block only chooses the log line.
     */
    private suspend fun requestCandleHistory(
        assetId: String,
        toId: Long,
        fromId: Long,
        timeFrame: Int
    ): CommonResult<List<CommonChartEntriesHistoryPoint>> {

        log("History candle request: assetId: $assetId, toId: $toId, fromId: $fromId, timeFrame: $timeFrame")
        val request = CommonGetCandlesHistoryRequest(
            assetId = assetId,
            toId = toId,
            fromId = fromId,
            timeFrameSize = timeFrame
        )

        val result = tradingRepository.fetchCandles(request)

        when (result) {
            is ResultOk -> log("History candle response success: ${result.result}")
            else -> {
                // Any result that is not ResultOk is taken to be a ResultError here.
                val error = (result as ResultError).error
                log("History candle fail, code: ${error.platformCode}, message: ${error.text}")
            }
        }

        return result
    }

    /**
     * Builds the same id-range request as requestCandleHistory but sends it to getCandlesHistory,
     * which yields CommonChartEntryPoint items.
     */
    private suspend fun requestHistoryPoints(
        assetId: String,
        toId: Long,
        fromId: Long,
        timeFrame: Int
    ): CommonResult<List<CommonChartEntryPoint>> {

        log("History points request: assetId: $assetId, toId: $toId, fromId: $fromId, timeFrame: $timeFrame")
        val request = CommonGetCandlesHistoryRequest(
            assetId = assetId,
            toId = toId,
            fromId = fromId,
            timeFrameSize = timeFrame
        )

        val result = tradingRepository.getCandlesHistory(request)

        when (result) {
            is ResultOk -> log("History points response success: ${result.result}")
            else -> {
                val error = (result as ResultError).error
                log("History points fail, code: ${error.platformCode}, message: ${error.text}")
            }
        }
        return result
    }

    private suspend fun requestCandlesWithTimeFrame(
        assetId: String,
        fromMs: Long,
        toMs: Long,
        timeFrame: Int,
        expensiveGetCandleId: Boolean,
        ask: Int
    ): CommonResult<List<CommonChartEntriesHistoryPoint>> {

        // Both lookups always run, one after the other, even when the first one fails.
        val fromCandleResult = fetchCandleFromTimestamp(assetId, fromMs, timeFrame)
        val toCandleResult = fetchCandleToTimestamp(assetId, toMs, timeFrame, fromMs, ask)

        if (fromCandleResult is ResultOk && toCandleResult is ResultOk) {
            // Uses the id of the first returned candle, so an empty list gives null.
            var fromCandleId = fromCandleResult.result.firstOrNull()?.id
            val toCandleId = toCandleResult.result.firstOrNull()?.id

            // Expected candle count for the range, e.g. a span of 600000 ms with timeFrame 60000
            // gives 10 - 1 = 9; a timeFrame of zero makes this division throw.
            val pointsReceivedFromUserRequest = (toMs - fromMs) / timeFrame - 1

            // A missing id counts as 0 in this check. For example, ids 100 to 105 give 6 candles,
            // which is fewer than 9, so the earlier-id search runs only when expensiveGetCandleId
            // is true.
            if ((toCandleId ?: 0L) - (fromCandleId ?: 0L) + 1 < pointsReceivedFromUserRequest
                && expensiveGetCandleId
            ) {
                // The search returns null when either id is null, and the code then reaches the
                // error below.
                fromCandleId = findEarlierCandleId(
                    toMs = toMs,
                    fromMs = fromMs,
                    assetId = assetId,
                    timeFrame = timeFrame,
                    fromCandleId = fromCandleId,
                    toCandleId = toCandleId
                )
            }

            if (fromCandleId != null && toCandleId != null) {
                val candleHistoryResult = requestCandleHistory(
                    assetId = assetId,
                    toId = toCandleId,
                    fromId = fromCandleId,
                    timeFrame = timeFrame
                )
                log("requestWithTimeFrame -> TIME_FRAME_VALUE: $timeFrame, response result: ${candleHistoryResult.getOkOrNull()}")

                return candleHistoryResult
            }
        }

        // Reached when either timestamp lookup failed or an id is still null; getOkOrNull shows
        // null for a failed side in the message.
        return ResultError(
            CommonError.OtherError(
                text = "Something with timeframe request went wrong, fromResult: ${fromCandleResult.getOkOrNull()}, toResult: ${toCandleResult.getOkOrNull()}"
            )
        )
    }

    /**
     * Wraps the request in a CandlesToTimestampCall and runs it through fetchCallResult; timeFrame
     * is sent as size and ask as offset.
     */
    suspend fun fetchCandleToTimestamp(
        assetId: String,
        toMs: Long,
        timeFrame: Int,
        fromMs: Long,
        ask: Int
    ): CommonResult<List<CommonChartEntriesHistoryPoint>> {

        log("History candle to timestamp request: assetId: $assetId, toId: $toMs, fromId: $fromMs, timeFrame: $timeFrame, offset: $ask")
        val request = CommonGetCandlesToTimestampRequest(
            assetId = assetId,
            size = timeFrame,
            to = toMs,
            from = fromMs,
            offset = ask
        )

        val result = tradingRepository.fetchCallResult(CandlesToTimestampCall(tradingRepository, request))

        when (result) {
            is ResultOk -> log("History candle to timestamp response success: ${result.result}")
            else -> {
                val error = (result as ResultError).error
                log("History candle to timestamp fail, code: ${error.platformCode}, message: ${error.text}")
            }
        }
        return result
    }

    /**
     * Same flow as fetchCandleToTimestamp, but the request carries only the start timestamp and
     * size.
     */
    suspend fun fetchCandleFromTimestamp(
        assetId: String,
        fromMs: Long,
        timeFrame: Int
    ): CommonResult<List<CommonChartEntriesHistoryPoint>> {

        log("History candle request from timestamp: assetId: $assetId, from: $fromMs, timeFrame: $timeFrame")
        val request = CommonGetCandlesFromTimestampRequest(
            assetId = assetId,
            size = timeFrame,
            from = fromMs
        )

        val result = tradingRepository.fetchCallResult(CandlesFromTimestampCall(tradingRepository, request))

        when (result) {
            is ResultOk -> log("History candle from timestamp response success: ${result.result}")
            else -> {
                val error = (result as ResultError).error
                log("History candle from timestamp fail, code: ${error.platformCode}, message: ${error.text}")
            }
        }
        return result
    }

    /**
     * The body is empty, so every log call elsewhere in this class does nothing.
     */
    fun log(message: String) {
        // Messages are not written anywhere.
    }

    /**
     * Searches for an earlier candle id by requesting candles from timestamps further before [fromMs],
     * doubling the offset on each of up to 10 attempts, until enough points lie between the found id
     * and [toCandleId].
     */
    suspend fun findEarlierCandleId(
        toMs: Long,
        fromMs: Long,
        assetId: String,
        timeFrame: Int,
        fromCandleId: Long?,
        toCandleId: Long?
    ): Long? {

        // Unlike requestCandlesWithTimeFrame, this count does not subtract 1, so the target here
        // is one candle higher.
        val pointsReceivedFromUserRequest = (toMs - fromMs) / timeFrame
        // A null id on either side ends the search at once with null.
        var workingCandleId = fromCandleId ?: return null
        if (toCandleId == null) return null
        // Each failed attempt doubles the offset, giving 5, 10, 20 up to 2560 minutes over the ten
        // attempts.
        var timeFrameOffset = 5.minutes
        repeat(10) { count ->
            log("Trying to get an earlier value fromCandleId: attempt $count")

            val newFrom = fromMs - timeFrameOffset.inWholeMilliseconds
            val candleFromResult = fetchCandleFromTimestamp(assetId, newFrom, timeFrame)

            // A failed or empty response falls back to toCandleId, which counts as zero points and
            // causes another doubling.
            val lastCandleId = candleFromResult
                .getOkOrNull()
                ?.firstOrNull()
                ?.id ?: toCandleId

            workingCandleId = lastCandleId

            // For example, with toCandleId 105 and a target of 10, a found id of 96 gives 9 and
            // the search retries, while 95 gives 10 and is returned.
            val receivedFromBackendPoints = toCandleId - workingCandleId
            if (receivedFromBackendPoints < pointsReceivedFromUserRequest) {
                timeFrameOffset += timeFrameOffset
                return@repeat
            }

            return workingCandleId
        }
        // After ten short attempts, the id from the last attempt is returned even though it falls
        // short of the target.
        return workingCandleId
    }
}

