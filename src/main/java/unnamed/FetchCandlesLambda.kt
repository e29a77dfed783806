package unnamed

import com.api.core.backend.repositories.trading.models.common.CommonGetCandlesToTimestampRequest
import com.welmefen.core.backend.modelsRequest.GetCandlesToTimestampRequestImpl

/**
 * Fetches candles data up to a specific timestamp based on the provided request parameters
 * and returns the data of the response.
 *
 * @property repository An instance of [TradingRepositoryImpl] used to interact with the trading data source.
 * @property request The request containing parameters such as asset ID, size, timestamp, and count.
 */
class FetchCandlesLambda(
    private val repository: TradingRepositoryImpl,
    private val request: CommonGetCandlesToTimestampRequest
) {
    suspend operator fun invoke(): Any? {
        // Arguments go in the order asset id (as Int), size, end timestamp, count.
        val candlesRequest = GetCandlesToTimestampRequestImpl(
            request.getAssetId().toInt(),
            request.getSize(),
            request.getTo(),
            request.getCount()
        )
        // Only the response's data is returned, not the response wrapper; the result can be null.
        return repository.tradingDataSource.getCandlesToTimestamp(candlesRequest).getData()
    }
}
